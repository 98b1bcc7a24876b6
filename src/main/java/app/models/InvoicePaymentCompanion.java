/*
 * Exposes the shared InvoicePaymentSerializer instance as this model's serializer.
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class InvoicePaymentCompanion {
    public final KSerializer serializer() {
        return InvoicePaymentSerializer.INSTANCE;
    }
}
