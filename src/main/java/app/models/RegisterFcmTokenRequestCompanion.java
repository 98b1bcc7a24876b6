/*
 * Returns the shared RegisterFcmTokenRequestSerializer singleton as this model's serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RegisterFcmTokenRequestCompanion {
    public final KSerializer serializer() {
        return RegisterFcmTokenRequestSerializer.INSTANCE;
    }
}
