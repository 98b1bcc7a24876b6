package app.models;

public final class InvoiceSortCompanion {
    /**
     * Returns the one shared InvoiceSortSerializer instance.
     */
    public final d8.b_2 serializer() {
        return InvoiceSortSerializer.INSTANCE;
    }
}
