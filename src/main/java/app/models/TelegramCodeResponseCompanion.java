package app.models;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one shared TelegramCodeResponseSerializer instance, so every caller gets the same
 * serializer.
 */
public final class TelegramCodeResponseCompanion {
    public final KSerializer serializer() {
        return TelegramCodeResponseSerializer.INSTANCE;
    }
}
