package app.models;

import a1.ComposeNodeHelper;
import androidx.compose.runtime.internal.StabilityInferred;
import e6.Intrinsics;
import io.ktor.utils.io.f0_2;

@d8.Serializable
@StabilityInferred(parameters = 0)
public final class SupportAddCommentRequest {
    public static final SupportAddCommentRequestCompanion Companion = new SupportAddCommentRequestCompanion();

    public final String comment;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SupportAddCommentRequest) && Intrinsics.L(this.comment, ((SupportAddCommentRequest) obj).comment);
    }

    public final int hashCode() {
        return this.comment.hashCode();
    }

    public final String toString() {
        return ComposeNodeHelper.q(new StringBuilder("SupportAddCommentRequest(comment="), this.comment, ")");
    }

    /**
     * comment must not be null.
     */
    public SupportAddCommentRequest(String comment) {
        Intrinsics.X(comment, "comment");
        this.comment = comment;
    }

    // Used by the generated serializer; the mask tells which fields were present.
    public SupportAddCommentRequest(int i, String str) {
        // Bit 1 marks the only field, and it is required. Mask 0 means comment was missing, and
        // construction never completes.
        if (1 != (i & 1)) {
            f0_2.O0(i, 1, SupportAddCommentRequestSerializer.descriptor);
            throw null;
        }
        this.comment = str;
    }
}
