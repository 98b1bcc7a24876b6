/*
 * Hands out the DeviceCodeRequestSerializer singleton through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class DeviceCodeRequestCompanion {
    public final KSerializer serializer() {
        return DeviceCodeRequestSerializer.INSTANCE;
    }
}
