package app.models;

public final class NotificationCompanion {
    /**
     * Always returns the shared static NotificationSerializer.INSTANCE rather than a new
     * serializer.
     */
    public final d8.b_2 serializer() {
        return NotificationSerializer.INSTANCE;
    }
}
