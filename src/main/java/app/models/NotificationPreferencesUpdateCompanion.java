/*
 * Returns the one shared NotificationPreferencesUpdateSerializer instance used for this model
 * class.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class NotificationPreferencesUpdateCompanion {
    public final KSerializer serializer() {
        return NotificationPreferencesUpdateSerializer.INSTANCE;
    }
}
