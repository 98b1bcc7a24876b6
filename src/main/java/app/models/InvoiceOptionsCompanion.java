package app.models;

public final class InvoiceOptionsCompanion {
    public final d8.b_2 serializer() {
        // Every call returns the same shared serializer instance.
        return InvoiceOptionsSerializer.INSTANCE;
    }
}
