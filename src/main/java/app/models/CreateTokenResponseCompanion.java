package app.models;

public final class CreateTokenResponseCompanion {
    public final d8.b_2 serializer() {
        // Every call returns the same shared serializer instance.
        return CreateTokenResponseSerializer.INSTANCE;
    }
}
