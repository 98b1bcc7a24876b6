/*
 * Holds paging options: limit, page and a sort. The mask-taking constructor uses 30, 0 and a new
 * InvoiceSort for each field whose bit is clear. The two-argument constructor always creates a
 * fresh InvoiceSort. equals compares all three fields, while hashCode reads only created from the
 * sort.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class InvoiceOptions {
    public static final InvoiceOptionsCompanion Companion = new InvoiceOptionsCompanion();
    public final int limit;
    public final int page;
    public final InvoiceSort sort;

    /**
     * Bits 1, 2 and 4 of i mark limit, page and sort. For example, i = 2 with i3 = 4 gives limit
     * 30, page 4 and a new InvoiceSort.
     */
    public InvoiceOptions(int i, int i2, int i3, InvoiceSort invoiceSort) {
        if ((i & 1) == 0) {
            this.limit = 30;
        } else {
            this.limit = i2;
        }
        if ((i & 2) == 0) {
            this.page = 0;
        } else {
            this.page = i3;
        }
        if ((i & 4) == 0) {
            this.sort = new InvoiceSort();
        } else {
            this.sort = invoiceSort;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceOptions)) {
            return false;
        }
        InvoiceOptions invoiceOptions = (InvoiceOptions) obj;
        if (this.limit != invoiceOptions.limit || this.page != invoiceOptions.page || !Intrinsics.areEqual(this.sort, invoiceOptions.sort)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds limit and page with factor 31 through ModelHelpers.hashInt, then adds the hash of
        // sort.created as the only contribution from the sort.
        return Integer.hashCode(this.sort.created) + ModelHelpers.hashInt(this.page, Integer.hashCode(this.limit) * 31, 31);
    }

    public final String toString() {
        return "InvoiceOptions(limit=" + this.limit + ", page=" + this.page + ", sort=" + this.sort + ")";
    }

    public InvoiceOptions(int i, int i2) {
        InvoiceSort invoiceSort = new InvoiceSort();
        this.limit = i;
        this.page = i2;
        this.sort = invoiceSort;
    }
}
