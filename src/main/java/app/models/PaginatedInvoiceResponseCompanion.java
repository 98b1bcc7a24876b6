/*
 * Returns the shared PaginatedInvoiceResponseSerializer singleton as this model's serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class PaginatedInvoiceResponseCompanion {
    public final KSerializer serializer() {
        return PaginatedInvoiceResponseSerializer.INSTANCE;
    }
}
