package app.models;

public final class PaginatedNotificationResponseCompanion {
    /**
     * Returns the one shared PaginatedNotificationResponseSerializer instance.
     */
    public final d8.b_2 serializer() {
        return PaginatedNotificationResponseSerializer.INSTANCE;
    }
}
