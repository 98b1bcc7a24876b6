/*
 * Carries a client id, a client secret and a code as a value object with field-wise equality. The
 * four-argument constructor serves deserialization and demands all three fields. The one-argument
 * constructor takes only the code and fills the other two with fixed strings.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class DeviceCodeTokenRequest {
    public static final DeviceCodeTokenRequestCompanion Companion = new DeviceCodeTokenRequestCompanion();
    public final String clientId;
    public final String clientSecret;
    public final String code;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCodeTokenRequest)) {
            return false;
        }

        DeviceCodeTokenRequest that = (DeviceCodeTokenRequest) obj;
        if (!Intrinsics.areEqual(clientId, that.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(clientSecret, that.clientSecret)) {
            return false;
        }
        return Intrinsics.areEqual(code, that.code);
    }

    /**
     * The mask must contain bits 1, 2 and 4, one per field in declaration order. Mask 5 gives 5 &
     * 7 = 5, so the missing-field exception is thrown and no field is assigned.
     */
    public DeviceCodeTokenRequest(int malformedBitMask, String clientId, String clientSecret, String code) {
        if (7 != (malformedBitMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(malformedBitMask, 7, DeviceCodeTokenRequestSerializer.descriptor);
            throw null;
        }
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.code = code;
    }

    public final int hashCode() {
        // Dereferences all three fields, so each must be non-null. The result is (clientId*31 +
        // clientSecret)*31 + code, taken over their string hashes.
        int result = clientId.hashCode();
        result = (result * 31) + clientSecret.hashCode();
        result = (result * 31) + code.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceCodeTokenRequest(clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", code=");
        return ModelHelpers.str(sb, this.code, ")");
    }

    /**
     * Only code is null-checked here.
     */
    public DeviceCodeTokenRequest(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.clientId = "YOUR_DEVICE_CLIENT_ID";
        this.clientSecret = "YOUR_DEVICE_CLIENT_SECRET";
        this.code = code;
    }
}
