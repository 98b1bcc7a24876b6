/*
 * Returns the shared NotificationTopicSerializer instance for NotificationTopic.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class NotificationTopicCompanion {
    public final KSerializer serializer() {
        return NotificationTopicSerializer.INSTANCE;
    }
}
