/*
 * Sort option with a single int, created, that falls back to -1 whenever it is not supplied. The
 * no-argument constructor and the mask constructor with bit 0 clear both give -1, and equality and
 * hashing use that int alone.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 0)
public final class InvoiceSort {
    public static final InvoiceSortCompanion Companion = new InvoiceSortCompanion();
    public final int created;

    public InvoiceSort() {
        this.created = -1;
    }

    public InvoiceSort(int seen, int created) {
        // Example: InvoiceSort(0, 5) keeps -1 and InvoiceSort(1, 5) keeps 5; higher bits of seen
        // are ignored.
        if ((seen & 1) == 0) {
            this.created = -1;
        } else {
            this.created = created;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceSort)) {
            return false;
        }
        if (this.created != ((InvoiceSort)other).created) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.created);
    }

    @Override
    public final String toString() {
        return new StringBuilder("InvoiceSort(created=").append(this.created).append(")").toString();
    }
}
