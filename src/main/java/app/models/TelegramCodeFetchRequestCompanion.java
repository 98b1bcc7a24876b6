/*
 * Returns the shared TelegramCodeFetchRequestSerializer instance for this model.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class TelegramCodeFetchRequestCompanion {
    public final KSerializer serializer() {
        return TelegramCodeFetchRequestSerializer.INSTANCE;
    }
}
