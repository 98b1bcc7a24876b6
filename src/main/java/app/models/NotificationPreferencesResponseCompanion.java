/*
 * Returns the shared NotificationPreferencesSerializer instance as the serializer for this
 * response type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class NotificationPreferencesResponseCompanion {
    public final KSerializer serializer() {
        return NotificationPreferencesSerializer.instance;
    }
}
