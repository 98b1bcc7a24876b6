package app.models;

public final class TelegramCodeFetchRequestCompanion {
    /**
     * Always returns the single INSTANCE created in TelegramCodeFetchRequestSerializer's static
     * block.
     */
    public final d8.b_2 serializer() {
        return TelegramCodeFetchRequestSerializer.INSTANCE;
    }
}
