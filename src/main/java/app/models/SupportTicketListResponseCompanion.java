package app.models;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the SupportTicketListResponseSerializer singleton through serializer().
 */
public final class SupportTicketListResponseCompanion {
    public final KSerializer serializer() {
        return SupportTicketListResponseSerializer.INSTANCE;
    }
}
