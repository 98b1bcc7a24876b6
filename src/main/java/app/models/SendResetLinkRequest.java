/*
 * Wraps the single usernameOrEmail string of a reset-link request, with kotlinx.serialization
 * support. The bitmask constructor requires bit 1 and otherwise throws a missing-field exception
 * built from SendResetLinkRequestSerializer.descriptor. The plain constructor rejects null.
 * equals, hashCode and toString depend only on usernameOrEmail.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class SendResetLinkRequest {
    /**
     * Gives callers access to serializer() through SendResetLinkRequestCompanion.
     */
    public static final SendResetLinkRequestCompanion Companion = new SendResetLinkRequestCompanion();
    public final String usernameOrEmail;

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public SendResetLinkRequest(int seenFields, String usernameOrEmail) {
        // With seenFields 1 the value is stored. With seenFields 0, 1 & 0 is 0, so the
        // missing-field exception is thrown instead.
        if (1 == (seenFields & 1)) {
            this.usernameOrEmail = usernameOrEmail;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SendResetLinkRequestSerializer.descriptor);
            throw null;
        }
    }

    public SendResetLinkRequest(String usernameOrEmail) {
        Intrinsics.checkNotNullParameter(usernameOrEmail, "usernameOrEmail");
        this.usernameOrEmail = usernameOrEmail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendResetLinkRequest)) {
            return false;
        }
        if (Intrinsics.areEqual(this.usernameOrEmail, ((SendResetLinkRequest) other).usernameOrEmail)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the string's own hash, so requests that equals treats as equal also hash
        // equally.
        return this.usernameOrEmail.hashCode();
    }

    @Override
    public final String toString() {
        return ModelHelpers.str(new StringBuilder("SendResetLinkRequest(usernameOrEmail="), this.usernameOrEmail, ")");
    }
}
