package app.models;

public final class NotificationSendResponseCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final d8.b_2 serializer() {
        return NotificationSendResponseSerializer.INSTANCE;
    }
}
