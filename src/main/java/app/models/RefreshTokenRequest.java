/*
 * Immutable request carrying a client id, client secret and refresh token. The bitmask
 * constructor, used on decode, requires all three elements to have been seen. The direct
 * constructor null-checks only clientId and clientSecret, so refreshToken may be null. equals,
 * hashCode and toString cover all three fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class RefreshTokenRequest {

    public static final RefreshTokenRequestCompanion Companion = new RefreshTokenRequestCompanion();
    public final String clientId;
    public final String clientSecret;
    public final String refreshToken;

    // Bit n of seen is set when element n was decoded; all three elements are required
    public RefreshTokenRequest(int seen, String clientId, String clientSecret, String refreshToken) {
        // seen = 3 (refreshToken absent) masks to 3, not 7, so construction fails against
        // RefreshTokenRequestSerializer.descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RefreshTokenRequestSerializer.descriptor);
            // Never reached because the helper throws; it closes the path so the final fields need
            // no assignment on it.
            throw null;
        }
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }

    public RefreshTokenRequest(String clientId, String clientSecret, String refreshToken) {
        // A null clientId or clientSecret throws here before any field is set.
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshTokenRequest)) {
            return false;
        }
        RefreshTokenRequest refreshTokenRequest = (RefreshTokenRequest) obj;
        if (!Intrinsics.areEqual(this.clientId, refreshTokenRequest.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSecret, refreshTokenRequest.clientSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, refreshTokenRequest.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // refreshToken adds 0 when null. clientId is dereferenced, so it must be non-null.
        // clientSecret is folded in through ModelHelpers.hashStr, starting from the clientId hash
        // times 31.
        return (this.refreshToken == null ? 0 : this.refreshToken.hashCode()) + ModelHelpers.hashStr(this.clientSecret, this.clientId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RefreshTokenRequest(clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", refreshToken=");
        return ModelHelpers.str(sb, this.refreshToken, ")");
    }
}
