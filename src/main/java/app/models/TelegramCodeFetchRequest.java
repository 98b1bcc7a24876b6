package app.models;

import a1.ComposeNodeHelper;
import androidx.compose.runtime.internal.StabilityInferred;
import e6.Intrinsics;
import io.ktor.utils.io.f0_2;

@d8.Serializable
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
        return Intrinsics.L(this.clientId, str) && Intrinsics.L(this.clientSecret, telegramCodeFetchRequest.clientSecret) && Intrinsics.L(this.code, telegramCodeFetchRequest.code);
    }

    public final int hashCode() {
        return this.code.hashCode() + androidx.compose.foundation.lazy.grid.a.g(this.clientSecret, this.clientId.hashCode() * 31, 31);
    }

    public final String toString() {
        return ComposeNodeHelper.q(new StringBuilder("TelegramCodeFetchRequest(clientId=").append(this.clientId).append(", clientSecret=").append(this.clientSecret).append(", code="), this.code, ")");
    }

    /**
     * Only code comes from the caller. clientId and clientSecret are always set to the fixed
     * strings below.
     */
    public TelegramCodeFetchRequest(String code) {
        Intrinsics.X(code, "code");
        this.clientId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.code = code;
    }

    // Used by the generated serializer; the mask tells which fields were present.
    public TelegramCodeFetchRequest(int i, String str, String str2, String str3) {
        // All three bits (mask 7) must be set. For example, mask 5 lacks clientSecret, and
        // construction never completes.
        if (7 != (i & 7)) {
            f0_2.O0(i, 7, TelegramCodeFetchRequestSerializer.descriptor);
            throw null;
        }
        this.clientId = str;
        this.clientSecret = str2;
        this.code = str3;
    }
}
