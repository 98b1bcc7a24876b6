package app.models;

public final class NotificationPreferencesUpdateCompanion {
    /**
     * Always returns the single INSTANCE created in NotificationPreferencesUpdateSerializer's
     * static block.
     */
    public final d8.b_2 serializer() {
        return NotificationPreferencesUpdateSerializer.INSTANCE;
    }
}
