/*
 * Returns the shared TelegramAuthDataSerializer instance as the serializer for this data type.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class TelegramAuthDataCompanion {
    public final KSerializer serializer() {
        return TelegramAuthDataSerializer.instance;
    }
}
