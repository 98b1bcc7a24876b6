/*
 * Returns the one shared RegisterRequestSerializer instance to callers that need a serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RegisterRequestCompanion {
    public final KSerializer serializer() {
        return RegisterRequestSerializer.INSTANCE;
    }
}
