/*
 * Returns the shared DeviceCodeTokenRequestSerializer instance as the serializer for this request
 * type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class DeviceCodeTokenRequestCompanion {
    public final KSerializer serializer() {
        return DeviceCodeTokenRequestSerializer.instance;
    }
}
