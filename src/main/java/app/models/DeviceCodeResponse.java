/*
 * Holds a decoded device-code reply with a code string, an integer expiresIn and a scope list, all
 * three required. The constructor takes the presence bit mask from DeviceCodeResponseSerializer
 * and rejects the object unless all three bits are set. equals and hashCode compare the three
 * fields in declaration order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@StabilityInferred(parameters = 0)
@Serializable
public final class DeviceCodeResponse {
    public final String code;
    public final int expiresIn;
    public final List scope;

    /**
     * Slots follow field order; only scope has a serializer, one for string lists, and the other
     * two slots are null.
     */
    public static final KSerializer[] childSerializers = {
            null, null, new ArrayListSerializer(StringSerializer.INSTANCE)
    };

    public static final SerializerCompanion Companion = new SerializerCompanion();

    // seen: bit mask of the fields present in the decoded input; all three are required
    public DeviceCodeResponse(int seen, String code, int expiresIn, List scope) {
        // Example: seen 5 (code and scope present, expiresIn absent) gives 5 & 7 = 5, which is not
        // 7, so construction fails.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DeviceCodeResponseSerializer.descriptor);
            // throw null only ends this branch for Java's definite-assignment rule on the final
            // fields; the library call above raises the missing-field exception.
            throw null;
        } else {
            this.code = code;
            this.expiresIn = expiresIn;
            this.scope = scope;
        }
    }

    @Override
    public String toString() {
        return "DeviceCodeResponse(code=" + this.code + ", expiresIn=" + this.expiresIn + ", scope=" + this.scope + ")";
    }

    @Override
    public int hashCode() {
        // code and scope are hashed with no null check, and expiresIn is added as its raw int
        // value.
        int h = (this.code.hashCode() * 31) + expiresIn;
        h = (h * 31) + this.scope.hashCode();
        return h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceCodeResponse)) return false;

        DeviceCodeResponse otherResp = (DeviceCodeResponse) other;
        if (!Intrinsics.areEqual(this.code, otherResp.code)) return false;
        if (this.expiresIn != otherResp.expiresIn) return false;
        if (!Intrinsics.areEqual(this.scope, otherResp.scope)) return false;
        return true;
    }

}
