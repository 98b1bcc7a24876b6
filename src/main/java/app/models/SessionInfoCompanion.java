package app.models;

public final class SessionInfoCompanion {
    public final d8.b_2 serializer() {
        // The serializer comes from EventRequest.serializerDelegate, not from
        // SessionInfoSerializer.INSTANCE.
        return (d8.b_2) EventRequest.serializerDelegate.getValue();
    }
}
