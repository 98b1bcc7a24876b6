/*
 * Returns PaginatedNotificationTopicResponseSerializer.INSTANCE as the KSerializer for
 * PaginatedNotificationTopicResponse.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PaginatedNotificationTopicResponseCompanion {
   public final KSerializer serializer() {
      return (KSerializer)PaginatedNotificationTopicResponseSerializer.INSTANCE;
   }
}
