/*
 * Holds a username and a pending balance string, with equality, hashing and a text form over both
 * fields. Its serializer-facing constructor fills in absent fields from defaults instead of
 * failing.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 0)
public final class PendingReferralBalanceResponse {
    public static final PendingReferralBalanceResponseCompanion Companion = new PendingReferralBalanceResponseCompanion();
    public final String pendingBalance;

    public final String username;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingReferralBalanceResponse)) {
            return false;
        }
        PendingReferralBalanceResponse pendingReferralBalanceResponse = (PendingReferralBalanceResponse) obj;
        return Intrinsics.areEqual(this.username, pendingReferralBalanceResponse.username) && Intrinsics.areEqual(this.pendingBalance, pendingReferralBalanceResponse.pendingBalance);
    }

    public final int hashCode() {
        // Computes username.hashCode() * 31 + pendingBalance.hashCode(), covering the same two
        // fields that equals compares.
        return this.pendingBalance.hashCode() + (this.username.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingReferralBalanceResponse(username=");
        sb.append(this.username);
        sb.append(", pendingBalance=");
        sb.append(this.pendingBalance);
        sb.append(")");
        return sb.toString();
    }

    // Used by the generated serializer; missing fields fall back to their defaults.
    public PendingReferralBalanceResponse(int i, String str, String str2) {
        // Bit 1 marks username as present; without it, username becomes an empty string. Bit 2
        // governs pendingBalance in the same way, defaulting to "0". For example, mask 1 keeps the
        // given username and sets the balance to "0".
        this.username = (i & 1) == 0 ? "" : str;
        if ((i & 2) == 0) {
            this.pendingBalance = "0";
        } else {
            this.pendingBalance = str2;
        }
    }
}
