/*
 * Returns DeviceSerializer.INSTANCE, the single shared Device serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
    public final KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
