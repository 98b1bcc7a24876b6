/*
 * Holds the five strings returned when a support ticket is created: id, key, summary, status and
 * created. The constructor demands all five presence bits and otherwise raises
 * kotlinx.serialization's missing-field error. equals, hashCode and toString then cover the fields
 * in that same order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class SupportCreateTicketResponse {

    public static final SupportCreateTicketResponseCompanion Companion = new SupportCreateTicketResponseCompanion();
    public final String created;
    public final String id;
    public final String key;
    public final String status;
    public final String summary;

    public SupportCreateTicketResponse(int seen, String id, String key, String summary, String status, String created) {
        // All five fields are required
        if (31 != (seen & 31)) {
            // The mask must cover 31 (binary 11111). For example, seen = 23 (binary 10111) lacks
            // bit 8, which is status, so 23 & 31 = 23 ≠ 31 and the library reports the missing
            // fields using the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, SupportCreateTicketResponseSerializer.$$serialDesc);
            // throwMissingFieldException always throws. This statement only tells the Java
            // compiler that the branch ends, so the final fields below count as definitely
            // assigned.
            throw null;
        }
        this.id = id;
        this.key = key;
        this.summary = summary;
        this.status = status;
        this.created = created;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportCreateTicketResponse)) {
            return false;
        }
        SupportCreateTicketResponse supportCreateTicketResponse = (SupportCreateTicketResponse) other;
        return Intrinsics.areEqual(this.id, supportCreateTicketResponse.id) && Intrinsics.areEqual(this.key, supportCreateTicketResponse.key) && Intrinsics.areEqual(this.summary, supportCreateTicketResponse.summary) && Intrinsics.areEqual(this.status, supportCreateTicketResponse.status) && Intrinsics.areEqual(this.created, supportCreateTicketResponse.created);
    }

    @Override
    public final int hashCode() {
        // Folds id, key, summary and status through ModelHelpers.hashStr with multiplier 31, then
        // adds the hash of created last.
        return this.created.hashCode() + ModelHelpers.hashStr(this.status, ModelHelpers.hashStr(this.summary, ModelHelpers.hashStr(this.key, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String key = this.key;
        String summary = this.summary;
        String status = this.status;
        String created = this.created;
        StringBuilder sb = new StringBuilder();
        sb.append("SupportCreateTicketResponse(id=");
        sb.append(id);
        sb.append(", key=");
        sb.append(key);
        sb.append(", summary=");
        sb.append(summary);
        sb.append(", status=");
        sb.append(status);
        sb.append(", created=");
        return ModelHelpers.str(sb, created, ")");
    }
}
