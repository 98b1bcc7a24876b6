/*
 * Returns the shared SupportCreateTicketResponseSerializer instance that encodes and decodes
 * SupportCreateTicketResponse.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SupportCreateTicketResponseCompanion {
    public final KSerializer serializer() {
        return SupportCreateTicketResponseSerializer.INSTANCE;
    }
}
