/*
 * Hands out the single shared NotificationSendRequestSerializer instance.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class NotificationSendRequestCompanion {
    public final KSerializer serializer() {
        return NotificationSendRequestSerializer.INSTANCE;
    }
}
