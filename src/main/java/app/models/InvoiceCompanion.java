package app.models;

import serialization.Serializer;

/**
 * Gives the shared serializer instance for Invoice.
 */
public final class InvoiceCompanion {
    public final Serializer serializer() {
        return InvoiceSerializer.INSTANCE;
    }
}
