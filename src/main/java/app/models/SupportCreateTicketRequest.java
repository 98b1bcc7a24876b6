/*
 * Holds a ticket request with a required summary and description and an optional priority. The
 * mask-taking constructor rejects input that lacks either required field. The three-argument
 * constructor is for code, and it checks summary and description for null. equals, hashCode and
 * toString cover all three fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class SupportCreateTicketRequest {
    public static final SupportCreateTicketRequestCompanion Companion = new SupportCreateTicketRequestCompanion();
    public final String description;
    public final String priority;
    public final String summary;

    /**
     * Bits 1, 2 and 4 of i mark summary, description and priority. For example, i = 3 leaves
     * priority null, while i = 6 lacks summary and triggers the missing-field error.
     */
    public SupportCreateTicketRequest(int i, String str, String str2, String str3) {
        // Both low bits must be set; the descriptor is passed so the error can name the missing
        // elements.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SupportCreateTicketRequestSerializer.descriptor);
            throw null;
        }
        this.summary = str;
        this.description = str2;
        if ((i & 4) == 0) {
            this.priority = null;
        } else {
            this.priority = str3;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportCreateTicketRequest)) {
            return false;
        }
        SupportCreateTicketRequest supportCreateTicketRequest = (SupportCreateTicketRequest) obj;
        if (!Intrinsics.areEqual(this.summary, supportCreateTicketRequest.summary) || !Intrinsics.areEqual(this.description, supportCreateTicketRequest.description) || !Intrinsics.areEqual(this.priority, supportCreateTicketRequest.priority)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds summary and description with factor 31, then adds priority's hash, or 0 when it is
        // null.
        int m = ModelHelpers.hashStr(this.description, this.summary.hashCode() * 31, 31);
        String str = this.priority;
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SupportCreateTicketRequest(summary=");
        sb.append(this.summary);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", priority=");
        return ModelHelpers.str(sb, this.priority, ")");
    }

    /**
     * Only summary and description are checked for null, and priority may be null.
     */
    public SupportCreateTicketRequest(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "summary");
        Intrinsics.checkNotNullParameter(str2, "description");
        this.summary = str;
        this.description = str2;
        this.priority = str3;
    }
}
