/*
 * Holds one page of support tickets together with paging data (total, page, limit, hasMore and
 * nextPageToken), with kotlinx.serialization support. Its one constructor takes a seenFields mask.
 * That constructor requires issues, total, page, limit and hasMore, and sets nextPageToken to null
 * when it is absent. equals, hashCode and toString cover all six fields in parameter order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class SupportTicketListResponse {
    /**
     * Gives callers access to serializer() through SupportTicketListResponseCompanion.
     */
    public static final SupportTicketListResponseCompanion Companion = new SupportTicketListResponseCompanion();
    public final List issues;
    public final int limit;
    public final String nextPageToken;
    public final int page;
    public final int total;
    public final boolean hasMore;
    /**
     * Index 0 holds a list serializer built on SupportTicketSerializer.INSTANCE for issues. The
     * remaining five slots are null.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(SupportTicketSerializer.INSTANCE), null, null, null, null, null};

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public SupportTicketListResponse(int seenFields, List issues, int total, int page, int limit, boolean hasMore, String nextPageToken) {
        // Mask 31 covers bits 1 to 16, the first five fields. For example, seenFields 47 (every
        // field except hasMore) gives 47 & 31 = 15, which is not 31, so construction throws.
        if (31 == (seenFields & 31)) {
            this.issues = issues;
            this.total = total;
            this.page = page;
            this.limit = limit;
            this.hasMore = hasMore;
            if ((seenFields & 32) == 0) {
                // nextPageToken is the only optional field and becomes null when bit 32 is clear.
                this.nextPageToken = null;
            } else {
                this.nextPageToken = nextPageToken;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SupportTicketListResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportTicketListResponse)) {
            return false;
        }
        SupportTicketListResponse ticketListResponse = (SupportTicketListResponse) other;
        if (!Intrinsics.areEqual(this.issues, ticketListResponse.issues)) {
            return false;
        }
        if (this.total != ticketListResponse.total) {
            return false;
        }
        if (this.page != ticketListResponse.page) {
            return false;
        }
        if (this.limit != ticketListResponse.limit) {
            return false;
        }
        if (this.hasMore != ticketListResponse.hasMore) {
            return false;
        }
        if (Intrinsics.areEqual(this.nextPageToken, ticketListResponse.nextPageToken)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int issuesHash = this.issues.hashCode() * 31;
        int totalValue = this.total;
        int pageValue = this.page;
        int limitValue = this.limit;
        boolean more = this.hasMore;
        String token = this.nextPageToken;
        // The nested ModelHelpers calls apply total, page, limit and then hasMore to the running
        // value, innermost first, each with multiplier 31. nextPageToken's hash is added last, and
        // a null token adds 0.
        return ModelHelpers.hashBool(more, ModelHelpers.hashInt(limitValue, ModelHelpers.hashInt(pageValue, ModelHelpers.hashInt(totalValue, issuesHash, 31), 31), 31), 31) + (token == null ? 0 : token.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SupportTicketListResponse(issues=");
        sb.append(this.issues);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", nextPageToken=");
        sb.append(this.nextPageToken);
        sb.append(")");
        return sb.toString();
    }
}
