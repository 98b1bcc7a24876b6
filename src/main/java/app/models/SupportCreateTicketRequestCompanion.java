/*
 * Returns the shared SupportCreateTicketRequestSerializer instance for SupportCreateTicketRequest.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SupportCreateTicketRequestCompanion {
    public final KSerializer serializer() {
        return SupportCreateTicketRequestSerializer.INSTANCE;
    }
}
