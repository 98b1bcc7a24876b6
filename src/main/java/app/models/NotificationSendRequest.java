/*
 * Carries a notification for a user: username, message, an optional subject and an idempotency
 * key. One constructor fills the fields from decoded input, given a bit mask of present
 * properties. The other builds a request directly and rejects null for every field except subject.
 * equals, hashCode and toString cover the four fields in declaration order; a null subject equals
 * another null subject and hashes as 0.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class NotificationSendRequest {
    public static final NotificationSendRequestCompanion Companion = new NotificationSendRequestCompanion();

    public final String username;

    public final String message;

    public final String subject;

    public final String idempotencyKey;

    // i: bit mask of the properties present in the decoded input
    public NotificationSendRequest(int i, String username, String message, String subject, String idempotencyKey) {
        // 11 is bits 0, 1 and 3, so username, message and idempotencyKey must be present; subject
        // (bit 2, value 4) may be absent. A mask of 7 gives 7 & 11 = 3, so the missing
        // idempotencyKey throws.
        if (11 != (i & 11)) {
            PluginExceptionsKt.throwMissingFieldException(i, 11, NotificationSendRequestSerializer.descriptor);
            throw null;
        }
        this.username = username;
        this.message = message;
        // An absent subject becomes null whatever argument was passed.
        if ((i & 4) == 0) {
            this.subject = null;
        } else {
            this.subject = subject;
        }
        this.idempotencyKey = idempotencyKey;
    }


    /**
     * Builds a request in code. subject is left unchecked and may be null.
     */
    public NotificationSendRequest(String username, String message, String subject, String idempotencyKey) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(idempotencyKey, "idempotencyKey");
        this.username = username;
        this.message = message;
        this.subject = subject;
        this.idempotencyKey = idempotencyKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSendRequest)) {
            return false;
        }
        NotificationSendRequest other = (NotificationSendRequest) obj;
        // Compares with Intrinsics.areEqual in declaration order, so a null subject only matches
        // another null subject.
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotencyKey, other.idempotencyKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int w = this.username.hashCode() * 31;
        String message = this.message;
        int g = ModelHelpers.hashStr(message, w, 31);
        String subject = this.subject;
        // A null subject contributes 0. The sum is multiplied by 31 before the idempotency key
        // hash is added. username and idempotencyKey are dereferenced directly.
        return this.idempotencyKey.hashCode() + ((g + (subject == null ? 0 : subject.hashCode())) * 31);
    }


    @Override
    public final String toString() {
        StringBuilder w = new StringBuilder();
        w.append("NotificationSendRequest(username=");
        w.append(this.username);
        w.append(", message=");
        w.append(this.message);
        w.append(", subject=");
        w.append(this.subject);
        w.append(", idempotencyKey=");
        w.append(this.idempotencyKey);
        w.append(")");
        return w.toString();
    }
}
