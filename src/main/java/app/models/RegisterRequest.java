/*
 * Carries the fields of a registration request: three required strings and an optional referral.
 * One constructor is for direct use and always leaves referral null. The other takes a decoder's
 * presence mask and checks that the required fields are there.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RegisterRequest {
    public static final RegisterRequestCompanion Companion = new RegisterRequestCompanion();
    public final String email;
    public final String password;
    public final String referral;
    public final String username;

    public RegisterRequest(String username, String password, String email) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.referral = null;
    }

    public RegisterRequest(int i, String username, String password, String email, String referral) {
        // Bits 1, 2 and 4 stand for username, password and email, and all three must be set. For i
        // = 11, 11 & 7 = 3, so email is reported missing.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, RegisterRequestSerializer.descriptor);
            // throwMissingFieldException always throws. This statement only lets Java see that the
            // branch ends here.
            throw null;
        }
        this.username = username;
        this.password = password;
        this.email = email;
        // Bit 8 stands for referral. Without it, any value passed in is ignored and null is
        // stored.
        if ((i & 8) == 0) {
            this.referral = null;
        } else {
            this.referral = referral;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest registerRequest = (RegisterRequest) obj;
        return Intrinsics.areEqual(this.username, registerRequest.username) && Intrinsics.areEqual(this.password, registerRequest.password) && Intrinsics.areEqual(this.email, registerRequest.email) && Intrinsics.areEqual(this.referral, registerRequest.referral);
    }

    @Override
    public final int hashCode() {
        // Combines username, password and email in that order through ModelHelpers, then adds
        // referral's hash, counting 0 when it is null.
        int hash = ModelHelpers.hashStr(this.email, ModelHelpers.hashStr(this.password, this.username.hashCode() * 31, 31), 31);
        String referral = this.referral;
        return hash + (referral == null ? 0 : referral.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterRequest(username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", referral=");
        return ModelHelpers.str(sb, this.referral, ")");
    }
}
