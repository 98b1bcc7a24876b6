/*
 * Holds one page of notification topics together with page, limit, a has-more flag and an optional
 * total page count. Equality, hashing and text form are based on all five fields. The decoding
 * constructor takes a bit mask of the elements that were read and replaces each missing one with a
 * default. childSerializers supplies the list serializer needed for element 0.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(
   parameters = 0
)
public final class PaginatedNotificationTopicResponse {
   public static final PaginatedNotificationTopicResponseCompanion Companion = new PaginatedNotificationTopicResponseCompanion();
   public final List items;
   public final int page;
   public final int limit;
   public final boolean hasMore;
   public final Integer totalPages;
   /**
    * Only slot 0 holds a serializer: a list whose elements use
    * NotificationTopicSerializer.INSTANCE. The other four slots are null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(NotificationTopicSerializer.INSTANCE), null, null, null, null};

   /**
    * Example: seen = 3 keeps items and page as given, and sets limit to 0, hasMore to false and
    * totalPages to null. seen = 0 also replaces items with an empty list.
    */
   public PaginatedNotificationTopicResponse(int seen, List items, int page, int limit, boolean hasMore, Integer totalPages) {
      // elements missing from the input take their defaults
      this.items = (seen & 1) == 0 ? CollectionsKt.emptyList() : items;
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
         // totalPages is the only nullable field, so its default is null rather than 0.
         this.totalPages = null;
      } else {
         this.totalPages = totalPages;
      }

   }

   @Override
   public final String toString() {
      return "PaginatedNotificationTopicResponse(items=" + this.items + ", page=" + this.page + ", limit=" + this.limit + ", hasMore=" + this.hasMore + ", totalPages=" + this.totalPages + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.items.hashCode();
      result = result * 31 + Integer.hashCode(this.page);
      result = result * 31 + Integer.hashCode(this.limit);
      result = result * 31 + Boolean.hashCode(this.hasMore);
      // A null totalPages contributes 0. The other fields feed the multiply-by-31 chain in
      // declaration order, so the hash matches the fields that equals compares.
      return result * 31 + (this.totalPages == null ? 0 : this.totalPages.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaginatedNotificationTopicResponse)) {
         return false;
      } else {
         PaginatedNotificationTopicResponse that = (PaginatedNotificationTopicResponse)other;
         if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
         } else if (this.page != that.page) {
            return false;
         } else if (this.limit != that.limit) {
            return false;
         } else if (this.hasMore != that.hasMore) {
            return false;
         } else {
            return Intrinsics.areEqual(this.totalPages, that.totalPages);
         }
      }
   }
}
