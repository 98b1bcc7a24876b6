/*
 * Returns the shared InvoiceSerializer instance as Invoice's serializer lookup.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class InvoiceCompanion {
    public final KSerializer serializer() {
        return InvoiceSerializer.INSTANCE;
    }
}
