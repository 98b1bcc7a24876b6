/*
 * Hands out the single shared DeviceCodeFillRequestSerializer instance to callers.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class DeviceCodeFillRequestCompanion {
    public final KSerializer serializer() {
        return DeviceCodeFillRequestSerializer.INSTANCE;
    }
}
