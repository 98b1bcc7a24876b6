package app.models;

import d8.KSerializer;

/**
 * Hands out the single shared NotificationTopicSerializer instance.
 */
public final class NotificationTopicCompanion {
    public final KSerializer serializer() {
        return NotificationTopicSerializer.INSTANCE;
    }
}
