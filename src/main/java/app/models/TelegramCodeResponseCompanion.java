package app.models;

public final class TelegramCodeResponseCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final d8.b_2 serializer() {
        return TelegramCodeResponseSerializer.INSTANCE;
    }
}
