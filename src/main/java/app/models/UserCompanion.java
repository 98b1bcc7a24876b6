/*
 * Returns the shared UserSerializer instance for code that needs a serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {
    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
