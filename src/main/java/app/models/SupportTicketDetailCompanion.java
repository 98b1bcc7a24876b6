/*
 * Supplies the shared SupportTicketDetailSerializer instance for encoding and decoding.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class SupportTicketDetailCompanion {
    public final KSerializer serializer() {
        return SupportTicketDetailSerializer.INSTANCE;
    }
}
