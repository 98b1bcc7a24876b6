/*
 * Holds a token response for kotlinx.serialization. The mask-taking constructor fills the four
 * fields: three are required and idToken is optional. equals, hashCode and toString each cover all
 * four fields, and they treat idToken as possibly null.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class CreateTokenResponse {
    public static final CreateTokenResponseCompanion Companion = new CreateTokenResponseCompanion();
    public final String accessToken;
    /**
     * Null when bit 3 of the constructor mask was clear, meaning the input had no idToken.
     */
    public final String idToken;
    public final String refreshToken;
    public final String tokenType;

    /**
     * Bits 0, 1 and 2 of i mark accessToken, refreshToken and tokenType as present, and bit 3
     * marks idToken. For example, i = 7 leaves idToken null, while i = 5 lacks bit 1 and so raises
     * a missing-field error.
     */
    public CreateTokenResponse(int i, String str, String str2, String str3, String str4) {
        // Masking with 7 and comparing to 7 requires all three low bits at once.
        // throwMissingFieldException gets the mask and the descriptor so it can report which
        // elements were absent, and the throw after it only closes the branch.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, CreateTokenResponseSerializer.descriptor);
            throw null;
        }
        this.accessToken = str;
        this.refreshToken = str2;
        this.tokenType = str3;
        if ((i & 8) == 0) {
            this.idToken = null;
        } else {
            this.idToken = str4;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateTokenResponse)) {
            return false;
        }
        CreateTokenResponse createTokenResponse = (CreateTokenResponse) obj;
        if (!Intrinsics.areEqual(this.accessToken, createTokenResponse.accessToken) || !Intrinsics.areEqual(this.refreshToken, createTokenResponse.refreshToken) || !Intrinsics.areEqual(this.tokenType, createTokenResponse.tokenType) || !Intrinsics.areEqual(this.idToken, createTokenResponse.idToken)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds accessToken, refreshToken and tokenType in that order with factor 31 through
        // ModelHelpers.hashStr. It then adds idToken's hash, or 0 when idToken is null.
        int m = ModelHelpers.hashStr(this.tokenType, ModelHelpers.hashStr(this.refreshToken, this.accessToken.hashCode() * 31, 31), 31);
        String str = this.idToken;
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateTokenResponse(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", tokenType=");
        sb.append(this.tokenType);
        sb.append(", idToken=");
        return ModelHelpers.str(sb, this.idToken, ")");
    }
}
