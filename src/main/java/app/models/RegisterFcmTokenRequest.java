/*
 * Request body holding one token string. The mask constructor requires bit 0 of seen, while the
 * direct constructor rejects a null token with checkNotNullParameter. Equality and hashing use the
 * token alone.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class RegisterFcmTokenRequest {
    public static final RegisterFcmTokenRequestCompanion Companion = new RegisterFcmTokenRequestCompanion();
    public final String fcmToken;

    public RegisterFcmTokenRequest(int seen, String fcmToken) {
        // Example: seen 0 fails the check, so throwMissingFieldException is called before fcmToken
        // is assigned; seen 1 or 3 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RegisterFcmTokenRequestSerializer.descriptor);
            throw null;
        }
        this.fcmToken = fcmToken;
    }

    public RegisterFcmTokenRequest(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        this.fcmToken = fcmToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterFcmTokenRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fcmToken, ((RegisterFcmTokenRequest)other).fcmToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal requests share the token string, so they get the same hash.
        return this.fcmToken.hashCode();
    }

    @Override
    public final String toString() {
        return ModelHelpers.str(new StringBuilder("RegisterFcmTokenRequest(fcmToken="), this.fcmToken, ")");
    }
}
