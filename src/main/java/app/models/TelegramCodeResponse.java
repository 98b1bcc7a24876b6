/*
 * Immutable response holding a code string, an integer expiresIn and a scope list, with equality,
 * hashing and a text form that cover all three. The mask constructor requires every field: all
 * three low bits must be set, or it raises a missing-field error from
 * TelegramCodeResponseSerializer's descriptor. The static block also builds childSerializers,
 * whose only non-null slot holds a list-of-strings serializer for scope.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class TelegramCodeResponse {
    public static final TelegramCodeResponseCompanion Companion;
    public static final KSerializer[] childSerializers;
    public final String code;
    public final int expiresIn;
    public final List scope;

    public TelegramCodeResponse(int mask, String s1, int i2, List list3) {
        // For example, mask 3 lacks bit 4, so 3 & 7 = 3, which is not 7, and construction fails.
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, TelegramCodeResponseSerializer.descriptor);
            // Tells the compiler this branch ends here, so no final field needs a value on this
            // path.
            throw null;
        }
        this.code = s1;
        this.expiresIn = i2;
        this.scope = list3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TelegramCodeResponse)) {
            return false;
        }

        TelegramCodeResponse that = (TelegramCodeResponse) other;
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }

        if (this.expiresIn != that.expiresIn) {
            return false;
        }

        return Intrinsics.areEqual(this.scope, that.scope);
    }

    @Override
    public final int hashCode() {
        int codeHash = this.code.hashCode();
        int result = codeHash * 31;

        // expiresIn is folded in by passing ModelHelpers.hashInt the running value and 31. The
        // hash of scope is then added last with no multiply.
        int expiresHash = ModelHelpers.hashInt(this.expiresIn, result, 31);
        int scopeHash = this.scope.hashCode();
        return expiresHash + scopeHash;
    }

    @Override
    public final String toString() {
        return "TelegramCodeResponse(code=" + this.code + ", expiresIn=" + this.expiresIn + ", scope=" + this.scope + ")";
    }

    // Static constants
    static {
        TelegramCodeResponseCompanion companion = new TelegramCodeResponseCompanion();
        Companion = companion;

        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // This serializer encodes and decodes each scope element as a string. It sits at index 2
        // to match scope's position.
        ArrayListSerializer listSerializer = new ArrayListSerializer(stringSerializer);

        KSerializer[] arr = new KSerializer[3];
        arr[0] = null;
        arr[1] = null;
        arr[2] = listSerializer;
        childSerializers = arr;
    }
}
