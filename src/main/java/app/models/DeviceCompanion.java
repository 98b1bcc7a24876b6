package app.models;

public final class DeviceCompanion {
    /**
     * Returns the one shared DeviceSerializer instance rather than building a new one.
     */
    public final d8.b_2 serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
