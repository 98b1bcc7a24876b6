package app.models;

public final class RequestCompanion {
    /**
     * Returns the shared SupportTicketSerializer instance, whatever the class name.
     */
    public final d8.b_2 serializer() {
        return SupportTicketSerializer.INSTANCE;
    }
}
