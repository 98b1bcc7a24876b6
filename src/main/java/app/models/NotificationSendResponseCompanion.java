package app.models;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one shared NotificationSendResponseSerializer instance, so every caller gets the
 * same serializer.
 */
public final class NotificationSendResponseCompanion {
    public final KSerializer serializer() {
        return NotificationSendResponseSerializer.INSTANCE;
    }
}
