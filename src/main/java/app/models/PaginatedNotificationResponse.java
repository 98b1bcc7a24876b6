/*
 * Holds one page of notifications together with its paging numbers. It is rebuilt from a decoder's
 * presence mask, and any field that is missing takes a default. equals, hashCode and toString all
 * cover the same five fields.
 */
package app.models;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class PaginatedNotificationResponse {
    public static final KSerializer[] childSerializers;
    public static final PaginatedNotificationResponseCompanion Companion = new PaginatedNotificationResponseCompanion();
    public final boolean hasMore;
    public final List items;
    public final int limit;
    public final int page;
    public final Integer totalPages;

    static {
        // Slot 0 serializes items as a list of Notification values. Slots 1 to 4 are null, one for
        // each remaining field in field order.
        childSerializers = new KSerializer[]{new ArrayListSerializer(NotificationSerializer.INSTANCE), null, null, null, null};
    }

    /**
     * Each bit of i marks a field the decoder read: 1 items, 2 page, 4 limit, 8 hasMore, 16
     * totalPages. For i = 6 the result keeps the given page and limit, and gets an empty items
     * list, hasMore false and totalPages null.
     */
    public PaginatedNotificationResponse(int i, List list, int page, int limit, boolean hasMore, Integer totalPages) {
        this.items = (i & 1) == 0 ? EmptyList.INSTANCE : list;
        this.page = (i & 2) == 0 ? 0 : page;
        this.limit = (i & 4) == 0 ? 0 : limit;
        this.hasMore = (i & 8) == 0 ? false : hasMore;
        this.totalPages = (i & 16) == 0 ? null : totalPages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedNotificationResponse)) {
            return false;
        }
        PaginatedNotificationResponse paginatedNotificationResponse = (PaginatedNotificationResponse) obj;
        return Intrinsics.areEqual(this.items, paginatedNotificationResponse.items) && this.page == paginatedNotificationResponse.page && this.limit == paginatedNotificationResponse.limit && this.hasMore == paginatedNotificationResponse.hasMore && Intrinsics.areEqual(this.totalPages, paginatedNotificationResponse.totalPages);
    }

    @Override
    public final int hashCode() {
        // Fields are folded through ModelHelpers in the order items, page, limit, hasMore.
        // totalPages is then added, counting 0 when it is null.
        int hash = ModelHelpers.hashBool(this.hasMore, ModelHelpers.hashInt(this.limit, ModelHelpers.hashInt(this.page, this.items.hashCode() * 31, 31), 31), 31);
        Integer totalPages = this.totalPages;
        return hash + (totalPages == null ? 0 : totalPages.hashCode());
    }

    @Override
    public final String toString() {
        return "PaginatedNotificationResponse(items=" + this.items + ", page=" + this.page + ", limit=" + this.limit + ", hasMore=" + this.hasMore + ", totalPages=" + this.totalPages + ")";
    }
}
