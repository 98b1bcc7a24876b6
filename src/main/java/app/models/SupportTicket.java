/*
 * Describes one support ticket: identifiers, a summary, status data, timestamps as strings, an
 * optional priority and an issue type. It is built in one of two ways. The first takes a decoder's
 * presence mask and rejects input that lacks any required field. The second takes seven non-null
 * strings and sets fixed values for the rest. equals, hashCode and toString all use the same nine
 * fields.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SupportTicket {
    public static final RequestCompanion Companion = new RequestCompanion();
    public final String created;
    public final String issueType;
    public final String priority;
    public final String status;
    public final String statusCategory;
    public final String summary;
    public final String ticketId;
    public final String ticketKey;
    public final String updated;

    /**
     * Bit k of i marks the field in parameter position k: 1 for ticketId through 64 for updated,
     * then 128 for priority and 256 for issueType.
     */
    public SupportTicket(int i, String ticketId, String ticketKey, String summary, String status, String statusCategory, String created, String updated, String priority, String issueType) {
        // 383 is 1+2+4+8+16+32+64+256, which is every bit except 128, so only priority may be
        // missing. For example, an i of 255 lacks issueType and throws.
        if (383 != (i & 383)) {
            PluginExceptionsKt.throwMissingFieldException(i, 383, SupportTicketSerializer.descriptor);
            throw null;
        }
        this.ticketId = ticketId;
        this.ticketKey = ticketKey;
        this.summary = summary;
        this.status = status;
        this.statusCategory = statusCategory;
        this.created = created;
        this.updated = updated;
        // Without bit 128, priority is null whatever value was passed.
        if ((i & 128) == 0) {
            this.priority = null;
        } else {
            this.priority = priority;
        }
        this.issueType = issueType;
    }

    /**
     * Each argument is checked for null before any field is set, so a null argument throws and no
     * object is created.
     */
    public SupportTicket(String id, String key, String summary, String status, String statusCategory, String created, String updated) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(statusCategory, "statusCategory");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(updated, "updated");
        this.ticketId = id;
        this.ticketKey = key;
        this.summary = summary;
        this.status = status;
        this.statusCategory = statusCategory;
        this.created = created;
        this.updated = updated;
        // Direct construction never sets priority and always sets issueType to Support.
        this.priority = null;
        this.issueType = "Support";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportTicket)) {
            return false;
        }
        SupportTicket supportTicket = (SupportTicket) obj;
        return Intrinsics.areEqual(this.ticketId, supportTicket.ticketId) && Intrinsics.areEqual(this.ticketKey, supportTicket.ticketKey) && Intrinsics.areEqual(this.summary, supportTicket.summary) && Intrinsics.areEqual(this.status, supportTicket.status) && Intrinsics.areEqual(this.statusCategory, supportTicket.statusCategory) && Intrinsics.areEqual(this.created, supportTicket.created) && Intrinsics.areEqual(this.updated, supportTicket.updated) && Intrinsics.areEqual(this.priority, supportTicket.priority) && Intrinsics.areEqual(this.issueType, supportTicket.issueType);
    }

    @Override
    public final int hashCode() {
        // Folds the seven required strings, ticketId through updated, through ModelHelpers.
        // priority (counting 0 when null) and then issueType follow, with one more multiply by 31.
        int hash = ModelHelpers.hashStr(this.updated, ModelHelpers.hashStr(this.created, ModelHelpers.hashStr(this.statusCategory, ModelHelpers.hashStr(this.status, ModelHelpers.hashStr(this.summary, ModelHelpers.hashStr(this.ticketKey, this.ticketId.hashCode() * 31, 31), 31), 31), 31), 31), 31);
        String priority = this.priority;
        return this.issueType.hashCode() + ((hash + (priority == null ? 0 : priority.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The labels id and key are printed for the ticketId and ticketKey fields.
        StringBuilder sb = new StringBuilder("SupportTicket(id=");
        sb.append(this.ticketId);
        sb.append(", key=");
        sb.append(this.ticketKey);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusCategory=");
        sb.append(this.statusCategory);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", updated=");
        sb.append(this.updated);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", issueType=");
        return ModelHelpers.str(sb, this.issueType, ")");
    }
}
