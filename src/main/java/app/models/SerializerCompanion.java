/*
 * Holds only a serializer() accessor, which returns the single shared
 * DeviceCodeResponseSerializer.INSTANCE.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return DeviceCodeResponseSerializer.INSTANCE;
    }
}
