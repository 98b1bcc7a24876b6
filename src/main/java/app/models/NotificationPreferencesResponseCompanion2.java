package app.models;

public final class NotificationPreferencesResponseCompanion2 {
    /**
     * Returns the shared INSTANCE field, so every call gets the same serializer.
     */
    public final d8.b_2 serializer() {
        return SessionInfoSerializer.INSTANCE;
    }
}
