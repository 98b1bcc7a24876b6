/*
 * Returns the shared TelegramTokenRequestSerializer instance for TelegramTokenRequest.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class TelegramTokenRequestCompanion {
    public final KSerializer serializer() {
        return TelegramTokenRequestSerializer.INSTANCE;
    }
}
