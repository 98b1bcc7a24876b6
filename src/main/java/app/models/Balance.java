/*
 * Holds a pair of a BalanceType and a balance string. Deserialization builds it through a
 * constructor that takes a bit mask of the fields seen, and equals, hashCode and toString use both
 * fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class Balance {
    public static final BalanceCompanion Companion;
    public static final KSerializer[] childSerializers;
    public final BalanceType type;
    public final String balance;

    static {
        BalanceCompanion companion = new BalanceCompanion();
        Companion = companion;
        // Slot 0 serializes type with BalanceType's own serializer. Slot 1 stays null for the
        // string field.
        childSerializers = new KSerializer[]{BalanceType.Companion.serializer(), null};
    }

    public Balance(int seen, BalanceType type, String balance) {
        // Both bits must be set. seen 3 passes, while seen 1 gives 1 & 3 = 1, so the missing-field
        // exception names the absent element.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, BalanceSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.balance = balance;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Balance)) return false;
        Balance that = (Balance) other;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.balance, that.balance)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.type.hashCode();
        int result1 = (result * 31) + this.balance.hashCode();
        return result1;
    }

    public final String toString() {
        return "Balance(type=" + this.type + ", balance=" + this.balance + ")";
    }
}
