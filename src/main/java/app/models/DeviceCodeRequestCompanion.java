package app.models;

public final class DeviceCodeRequestCompanion {
    /**
     * Always returns the shared static DeviceCodeRequestSerializer.INSTANCE rather than a new
     * serializer.
     */
    public final d8.b_2 serializer() {
        return DeviceCodeRequestSerializer.INSTANCE;
    }
}
