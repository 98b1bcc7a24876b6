/*
 * Carries a client id, a client secret and a code, with equality, hashing and a text form over all
 * three. The one-argument constructor sets clientId and clientSecret to fixed strings and takes
 * only the code. The mask constructor, used by deserialization, requires all three fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class TelegramCodeFetchRequest {
    public static final TelegramCodeFetchRequestCompanion Companion = new TelegramCodeFetchRequestCompanion();
    public final String clientId;
    public final String clientSecret;
    public final String code;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelegramCodeFetchRequest)) {
            return false;
        }
        TelegramCodeFetchRequest telegramCodeFetchRequest = (TelegramCodeFetchRequest) obj;
        String str = telegramCodeFetchRequest.clientId;
        // Equality requires all three fields to match, so two requests with the same code but
        // different client values are not equal.
        return Intrinsics.areEqual(this.clientId, str) && Intrinsics.areEqual(this.clientSecret, telegramCodeFetchRequest.clientSecret) && Intrinsics.areEqual(this.code, telegramCodeFetchRequest.code);
    }

    public final int hashCode() {
        // The hash combines code's hash with the result of ModelHelpers.hashStr over clientSecret
        // and clientId's hash times 31, so all three fields that equals compares contribute.
        return this.code.hashCode() + ModelHelpers.hashStr(this.clientSecret, this.clientId.hashCode() * 31, 31);
    }

    public final String toString() {
        return ModelHelpers.str(new StringBuilder("TelegramCodeFetchRequest(clientId=").append(this.clientId).append(", clientSecret=").append(this.clientSecret).append(", code="), this.code, ")");
    }

    public TelegramCodeFetchRequest(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.clientId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.code = code;
    }

    // Used by the generated serializer; the mask tells which fields were present.
    public TelegramCodeFetchRequest(int i, String str, String str2, String str3) {
        // 7 is 1|2|4, one bit per field. For example, mask 5 (clientSecret missing) fails the
        // check and raises a missing-field exception.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, TelegramCodeFetchRequestSerializer.DESCRIPTOR);
            throw null;
        }
        // Values are assigned in descriptor order only after the mask check passes, so a partially
        // decoded request is never built.
        this.clientId = str;
        this.clientSecret = str2;
        this.code = str3;
    }
}
