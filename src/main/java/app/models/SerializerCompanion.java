package app.models;

public final class SerializerCompanion {
    /**
     * Returns the shared INSTANCE field, so every call gets the same serializer.
     */
    public final d8.b_2 serializer() {
        return DeviceCodeResponseSerializer.INSTANCE;
    }
}
