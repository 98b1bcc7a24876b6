/*
 * Immutable support comment with an id, a body kept as a JsonElement, an author, and created and
 * updated strings. The mask constructor stores each argument whose bit is set. Otherwise it uses a
 * default: an empty string for id and null for the other four fields. equals, hashCode and
 * toString all cover the same five fields in the same order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class SupportComment {
    public static final SupportCommentCompanion Companion;
    public final String author;
    /**
     * The body is kept as an untyped JsonElement, so its contents are not checked here, and
     * equality relies on JsonElement's equals.
     */
    public final JsonElement body;
    public final String created;
    public final String id;
    public final String updated;

    /**
     * Bit values are 1 for id, 2 for body, 4 for author, 8 for created and 16 for updated. For
     * example, mask 3 takes id from s1 and body from n2 and leaves author, created and updated
     * null. Mask 0 gives id "" and null for everything else.
     */
    public SupportComment(int mask, String s1, JsonElement n2, String s3, String s4, String s5) {
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = s1;
        }
        if ((mask & 2) == 0) {
            this.body = null;
        } else {
            this.body = n2;
        }
        if ((mask & 4) == 0) {
            this.author = null;
        } else {
            this.author = s3;
        }
        if ((mask & 8) == 0) {
            this.created = null;
        } else {
            this.created = s4;
        }
        if ((mask & 16) == 0) {
            this.updated = null;
        } else {
            this.updated = s5;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SupportComment)) {
            return false;
        }

        SupportComment that = (SupportComment) other;
        // areEqual treats two nulls as equal and otherwise calls equals, so the nullable fields
        // compare without extra checks.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.author, that.author)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.created, that.created)) {
            return false;
        }

        return Intrinsics.areEqual(this.updated, that.updated);
    }

    @Override
    public final int hashCode() {
        // id.hashCode() * 31
        int idPart = this.id.hashCode() * 31;

        // Each later field adds its hash, or 0 when that field is null, and then multiplies by 31.
        // updated is added last with no multiply. id can call hashCode directly because a clear
        // bit gives it "" rather than null.
        int bodyPart = (idPart + (this.body == null ? 0 : this.body.hashCode())) * 31;

        int authorPart = (bodyPart + (this.author == null ? 0 : this.author.hashCode())) * 31;

        int createdPart = (authorPart + (this.created == null ? 0 : this.created.hashCode())) * 31;

        return (createdPart + (this.updated == null ? 0 : this.updated.hashCode()));
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order that equals compares them.
        return "SupportComment(id=" + this.id + ", body=" + this.body + ", author=" + this.author + ", created=" + this.created + ", updated=" + this.updated + ")";
    }

    // Static constants
    static {
        SupportCommentCompanion companion = new SupportCommentCompanion();
        Companion = companion;
    }
}
