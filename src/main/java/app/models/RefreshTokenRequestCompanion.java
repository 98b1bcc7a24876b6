/*
 * Returns the single RefreshTokenRequestSerializer instance used for this request type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RefreshTokenRequestCompanion {
    public final KSerializer serializer() {
        return RefreshTokenRequestSerializer.INSTANCE;
    }
}
