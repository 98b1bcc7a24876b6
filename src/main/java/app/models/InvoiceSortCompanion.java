/*
 * Returns InvoiceSortSerializer.INSTANCE, the shared serializer for InvoiceSort.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class InvoiceSortCompanion {
    public final KSerializer serializer() {
        return InvoiceSortSerializer.INSTANCE;
    }
}
