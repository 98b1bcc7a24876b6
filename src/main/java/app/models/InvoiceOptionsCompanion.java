package app.models;

import kotlinx.serialization.KSerializer;

/**
 * Returns the one shared InvoiceOptionsSerializer instance, so every caller gets the same
 * serializer.
 */
public final class InvoiceOptionsCompanion {
    public final KSerializer serializer() {
        return InvoiceOptionsSerializer.INSTANCE;
    }
}
