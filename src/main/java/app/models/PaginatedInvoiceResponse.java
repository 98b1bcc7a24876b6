/*
 * Holds one page of invoices plus paging data: the item list, the page number, the page size
 * limit, whether more pages follow, and an optional total page count. A presence-mask constructor
 * fills in defaults for absent fields. equals, hashCode and toString compare, fold and print the
 * fields in the order items, page, limit, hasMore, totalPages, which differs from the declaration
 * order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class PaginatedInvoiceResponse {

    public static final PaginatedInvoiceResponseCompanion Companion = new PaginatedInvoiceResponseCompanion();

    /**
     * Element serializers by position. Only slot 0, the items list, has one: an
     * ArrayListSerializer over InvoiceSerializer. The other four slots are null.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(InvoiceSerializer.INSTANCE), null, null, null, null};

    public final List<Invoice> items;
    public final int limit;
    public final boolean hasMore;
    public final Integer totalPages;
    public final int page;

    /**
     * For absent fields, items gets an empty list, page and limit get 0, hasMore gets false and
     * totalPages gets null. For example, seen = 1 keeps only items.
     */
    public PaginatedInvoiceResponse(int seen, List items, int page, int limit, boolean hasMore, Integer totalPages) {
        // Bits 1, 2, 4, 8 and 16 map to items, page, limit, hasMore and totalPages, following the
        // parameter order rather than the field declarations. For example, seen = 6 keeps page and
        // limit and defaults the rest.
        if ((seen & 1) == 0) {
            this.items = CollectionsKt.emptyList();
        } else {
            this.items = items;
        }
        if ((seen & 2) == 0) {
            this.page = 0;
        } else {
            this.page = page;
        }
        if ((seen & 4) == 0) {
            this.limit = 0;
        } else {
            this.limit = limit;
        }
        if ((seen & 8) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
        if ((seen & 16) == 0) {
            this.totalPages = null;
        } else {
            this.totalPages = totalPages;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaginatedInvoiceResponse)) {
            return false;
        }
        PaginatedInvoiceResponse paginatedInvoiceResponse = (PaginatedInvoiceResponse) other;
        // page, limit and hasMore are compared as primitives. items and totalPages go through
        // areEqual, so two null totalPages values are equal.
        return Intrinsics.areEqual(this.items, paginatedInvoiceResponse.items) && this.page == paginatedInvoiceResponse.page && this.limit == paginatedInvoiceResponse.limit && this.hasMore == paginatedInvoiceResponse.hasMore && Intrinsics.areEqual(this.totalPages, paginatedInvoiceResponse.totalPages);
    }

    @Override
    public final int hashCode() {
        // Folds items, page, limit and hasMore through ModelHelpers with multiplier 31, then adds
        // the hash of totalPages, or 0 when it is null.
        int hash = ModelHelpers.hashBool(this.hasMore, ModelHelpers.hashInt(this.limit, ModelHelpers.hashInt(this.page, this.items.hashCode() * 31, 31), 31), 31);
        Integer num = this.totalPages;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "PaginatedInvoiceResponse(items=" + this.items + ", page=" + this.page + ", limit=" + this.limit + ", hasMore=" + this.hasMore + ", totalPages=" + this.totalPages + ")";
    }
}
