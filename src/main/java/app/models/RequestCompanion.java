/*
 * Returns SupportTicketSerializer.INSTANCE as this companion's serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class RequestCompanion {
    public final KSerializer serializer() {
        return SupportTicketSerializer.INSTANCE;
    }
}
