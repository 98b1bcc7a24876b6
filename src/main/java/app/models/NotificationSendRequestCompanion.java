package app.models;

import d8.KSerializer;

public final class NotificationSendRequestCompanion {
    /**
     * Returns the shared singleton serializer for NotificationSendRequest.
     */
    public final KSerializer serializer() {
        return NotificationSendRequestSerializer.INSTANCE;
    }
}
