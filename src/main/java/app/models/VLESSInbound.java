/*
 * Holds an immutable pair of tag and title strings with value equality. It is built through a
 * constructor that takes a bit mask of which serialized fields were read and rejects input that
 * lacks either field.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;



@Serializable
@StabilityInferred(parameters = 0)
public final class VLESSInbound {
    public static final VlessInboundCompanion Companion = new VlessInboundCompanion();
    public final String tag;
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VLESSInbound)) {
            return false;
        }
        VLESSInbound other = (VLESSInbound) obj;
        if (Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.title, other.title)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies tag's hash by 31 and adds title's hash. These are the same two fields that
        // equals compares, so equal instances hash alike.
        return this.title.hashCode() + (this.tag.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VLESSInbound(tag=" + this.tag + ", title=" + this.title + ")";
    }

    public VLESSInbound(int seen, String tag, String title) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, VlessInboundSerializer.descriptor);
            // The helper throws on every call; this throw only lets Java treat the branch as
            // finished.
            throw null;
        }
        this.tag = tag;
        this.title = title;
    }
}
