/*
 * Immutable result holding an idempotency key and the queued and duplicate flags, with equality,
 * hashing and a text form that cover all three. The mask constructor requires every field: all
 * three low bits must be set. Otherwise it raises a missing-field error built from
 * NotificationSendResponseSerializer's descriptor.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class NotificationSendResponse {
    public static final NotificationSendResponseCompanion Companion;
    public final boolean duplicate;
    public final String idempotencyKey;
    public final boolean queued;

    public NotificationSendResponse(int mask, String s1, boolean b2, boolean b3) {
        // For example, mask 5 gives 5 & 7 = 5, which is not 7, so the error path runs. Bits above
        // the low three do not affect this check.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, NotificationSendResponseSerializer.descriptor);
            // Tells the compiler this path ends here, so the final fields need no assignment on
            // it.
            throw null;
        }
        this.idempotencyKey = s1;
        this.queued = b2;
        this.duplicate = b3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NotificationSendResponse)) {
            return false;
        }

        NotificationSendResponse that = (NotificationSendResponse) other;
        if (!Intrinsics.areEqual(this.idempotencyKey, that.idempotencyKey)) {
            return false;
        }

        if (this.queued != that.queued) {
            return false;
        }

        return this.duplicate == that.duplicate;
    }

    @Override
    public final int hashCode() {
        int idempotencyKeyHash = this.idempotencyKey.hashCode();
        int result = idempotencyKeyHash * 31;

        // queued is folded in by passing ModelHelpers.hashBool the running value and 31. duplicate
        // is then added with no further multiply.
        int queuedHash = ModelHelpers.hashBool(this.queued, result, 31);

        boolean dupHash = this.duplicate;
        int finalHash = queuedHash + Boolean.hashCode(dupHash);
        return finalHash;
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order that equals compares them.
        return "NotificationSendResponse(idempotencyKey=" + this.idempotencyKey + ", queued=" + this.queued + ", duplicate=" + this.duplicate + ")";
    }

    // Static constants
    static {
        NotificationSendResponseCompanion companion = new NotificationSendResponseCompanion();
        Companion = companion;
    }
}
