/*
 * Wraps a single comment string, with equality, hashing and a text form based on that string. The
 * direct constructor rejects a null comment. The mask constructor, used by the serializer, throws
 * when the comment was not decoded.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class SupportAddCommentRequest {
    public static final SupportAddCommentRequestCompanion Companion = new SupportAddCommentRequestCompanion();

    public final String comment;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SupportAddCommentRequest) && Intrinsics.areEqual(this.comment, ((SupportAddCommentRequest) obj).comment);
    }

    public final int hashCode() {
        return this.comment.hashCode();
    }

    public final String toString() {
        return ModelHelpers.str(new StringBuilder("SupportAddCommentRequest(comment="), this.comment, ")");
    }

    public SupportAddCommentRequest(String comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
    }

    // Used by the generated serializer; the mask tells which fields were present.
    public SupportAddCommentRequest(int i, String str) {
        // Bit 1 must be set. A mask of 0 means no comment was decoded, so
        // throwMissingFieldException reports it using the serializer's descriptor.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SupportAddCommentRequestSerializer.descriptor);
            // The throw null marks this path as ending, so comment is never assigned from a
            // missing value.
            throw null;
        }
        this.comment = str;
    }
}
