/*
 * Returns PaginatedNotificationResponseSerializer.INSTANCE, the shared serializer for
 * PaginatedNotificationResponse.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PaginatedNotificationResponseCompanion {
    public final KSerializer serializer() {
        return PaginatedNotificationResponseSerializer.INSTANCE;
    }
}
