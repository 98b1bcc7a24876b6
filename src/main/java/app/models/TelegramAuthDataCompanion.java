package app.models;

import d8.KSerializer;

public final class TelegramAuthDataCompanion {
    public final KSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return TelegramAuthDataSerializer.instance;
    }
}
