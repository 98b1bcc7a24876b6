/*
 * Holds the details of one support ticket as thirteen fields, including a JSON description and a
 * list of comments. Equality, hashing and text form are based on all thirteen fields. The decoding
 * constructor checks a bit mask of the elements read and throws if a required element is missing.
 * It sets the five optional fields to null when absent, except comments, which becomes an empty
 * list. childSerializers provides the list serializer needed for element 12.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(
   parameters = 0
)
public final class SupportTicketDetail {
   public static final SupportTicketDetailCompanion Companion = new SupportTicketDetailCompanion();
   public final String id;
   public final String key;
   public final String summary;
   public final String status;
   public final String statusCategory;
   public final String created;
   public final String updated;
   public final String priority;
   public final String issueType;
   /**
    * Kept as a JsonElement tree, so any JSON shape is stored as read. It is null when the element
    * is absent.
    */
   public final JsonElement description;
   public final String reporter;
   public final String assignee;
   public final List comments;
   /**
    * Only index 12 holds a serializer: a list whose elements use
    * SupportCommentSerializer.INSTANCE. The other twelve entries are null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(SupportCommentSerializer.INSTANCE)};

   /**
    * 383 = 1+2+4+8+16+32+64+256, which is bits 0 to 6 and bit 8. Bit 7 (priority, 128) and bits 9
    * to 12 (description, reporter, assignee, comments) fall outside it. Example: seen = 383 passes
    * and leaves those five at null or an empty list. seen = 127 fails because bit 8, issueType, is
    * clear.
    */
   public SupportTicketDetail(int seen, String id, String key, String summary, String status, String statusCategory, String created, String updated, String priority, String issueType, JsonElement description, String reporter, String assignee, List comments) {
      // elements 0-6 and 8 are required when decoding
      if (383 != (seen & 383)) {
         // Receives both the seen mask and the required mask, so it can name the missing required
         // elements from the descriptor.
         PluginExceptionsKt.throwMissingFieldException(seen, 383, SupportTicketDetailSerializer.descriptor);
      }

      // Required fields are stored without further checks because the mask test above has already
      // confirmed their bits.
      this.id = id;
      this.key = key;
      this.summary = summary;
      this.status = status;
      this.statusCategory = statusCategory;
      this.created = created;
      this.updated = updated;
      if ((seen & 128) == 0) {
         this.priority = null;
      } else {
         this.priority = priority;
      }

      this.issueType = issueType;
      if ((seen & 512) == 0) {
         this.description = null;
      } else {
         this.description = description;
      }

      if ((seen & 1024) == 0) {
         this.reporter = null;
      } else {
         this.reporter = reporter;
      }

      if ((seen & 2048) == 0) {
         this.assignee = null;
      } else {
         this.assignee = assignee;
      }

      // Bit 12 (4096) is comments. When it is absent, comments takes an empty list instead of null.
      this.comments = (seen & 4096) == 0 ? CollectionsKt.emptyList() : comments;
   }

   @Override
   public final String toString() {
      return "SupportTicketDetail(id=" + this.id + ", key=" + this.key + ", summary=" + this.summary + ", status=" + this.status + ", statusCategory=" + this.statusCategory + ", created=" + this.created + ", updated=" + this.updated + ", priority=" + this.priority + ", issueType=" + this.issueType + ", description=" + this.description + ", reporter=" + this.reporter + ", assignee=" + this.assignee + ", comments=" + this.comments + ")";
   }

   @Override
   public final int hashCode() {
      // Required strings are hashed directly, and each nullable field adds 0 when null. The fields
      // enter in declaration order, matching the comparisons in equals.
      int result = this.id.hashCode();
      result = result * 31 + this.key.hashCode();
      result = result * 31 + this.summary.hashCode();
      result = result * 31 + this.status.hashCode();
      result = result * 31 + this.statusCategory.hashCode();
      result = result * 31 + this.created.hashCode();
      result = result * 31 + this.updated.hashCode();
      result = result * 31 + (this.priority == null ? 0 : this.priority.hashCode());
      result = result * 31 + this.issueType.hashCode();
      result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
      result = result * 31 + (this.reporter == null ? 0 : this.reporter.hashCode());
      result = result * 31 + (this.assignee == null ? 0 : this.assignee.hashCode());
      return result * 31 + this.comments.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SupportTicketDetail)) {
         return false;
      } else {
         SupportTicketDetail that = (SupportTicketDetail)other;
         // Fields are compared in declaration order and the first mismatch returns false.
         // Intrinsics.areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.statusCategory, that.statusCategory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.created, that.created)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updated, that.updated)) {
            return false;
         } else if (!Intrinsics.areEqual(this.priority, that.priority)) {
            return false;
         } else if (!Intrinsics.areEqual(this.issueType, that.issueType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reporter, that.reporter)) {
            return false;
         } else if (!Intrinsics.areEqual(this.assignee, that.assignee)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.comments, that.comments);
         }
      }
   }
}
