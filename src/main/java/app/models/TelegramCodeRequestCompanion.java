/*
 * Hands out the shared TelegramCodeRequestSerializer instance for this model.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class TelegramCodeRequestCompanion {
    public final KSerializer serializer() {
        return TelegramCodeRequestSerializer.INSTANCE;
    }
}
