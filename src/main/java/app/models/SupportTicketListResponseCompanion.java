package app.models;

public final class SupportTicketListResponseCompanion {
    /**
     * Always returns the shared static SupportTicketListResponseSerializer.INSTANCE rather than a
     * new serializer.
     */
    public final d8.b_2 serializer() {
        return SupportTicketListResponseSerializer.INSTANCE;
    }
}
