package app.models;

import d8.KSerializer;

/**
 * Hands out the single shared SupportCreateTicketRequestSerializer instance.
 */
public final class SupportCreateTicketRequestCompanion {
    public final KSerializer serializer() {
        return SupportCreateTicketRequestSerializer.INSTANCE;
    }
}
