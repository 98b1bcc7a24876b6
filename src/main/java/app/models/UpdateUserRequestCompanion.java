/*
 * Returns the shared UpdateUserRequestSerializer singleton as this model's serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class UpdateUserRequestCompanion {
    public final KSerializer serializer() {
        return UpdateUserRequestSerializer.INSTANCE;
    }
}
