/*
 * Hands out the NotificationSerializer singleton through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class NotificationCompanion {
    public final KSerializer serializer() {
        return NotificationSerializer.INSTANCE;
    }
}
