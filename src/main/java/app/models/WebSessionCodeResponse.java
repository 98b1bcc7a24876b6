/*
 * Holds a code, an expiry count and a list of scope strings, with equality, hashing and a text
 * form over all three. The static childSerializers array supplies an ArrayListSerializer of
 * strings at index 2, with null at indices 0 and 1. The only constructor takes a presence mask and
 * rejects input that lacks any of the three fields.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class WebSessionCodeResponse {
    public static final WebSessionCodeResponseCompanion Companion = new WebSessionCodeResponseCompanion();
    /**
     * The nulls fill slots 0 and 1 so that the scope list serializer sits at index 2, matching the
     * position of scope among the fields.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public final String code;
    public final int expiresIn;

    public final List<String> scope;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebSessionCodeResponse)) {
            return false;
        }
        WebSessionCodeResponse webSessionCodeResponse = (WebSessionCodeResponse) obj;
        // expiresIn is compared with == as a primitive, while code and scope use
        // Intrinsics.areEqual, so the scope lists are compared by content.
        return Intrinsics.areEqual(this.code, webSessionCodeResponse.code) && this.expiresIn == webSessionCodeResponse.expiresIn && Intrinsics.areEqual(this.scope, webSessionCodeResponse.scope);
    }

    public final int hashCode() {
        // code's hash is multiplied by 31 and passed with expiresIn to ModelHelpers.hashInt, and
        // scope's hash is added to the result. The hash therefore covers the same three fields
        // that equals compares.
        return this.scope.hashCode() + ModelHelpers.hashInt(this.expiresIn, this.code.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WebSessionCodeResponse(code=");
        sb.append(this.code);
        sb.append(", expiresIn=");
        sb.append(this.expiresIn);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(")");
        return sb.toString();
    }

    // Used by the generated serializer; the mask tells which fields were present.
    public WebSessionCodeResponse(int i, String str, int i6, List list) {
        // All three bits (1|2|4 = 7) must be set. For example, mask 3, where scope is missing,
        // triggers the missing-field exception.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, WebSessionCodeResponseSerializer.DESCRIPTOR);
            throw null;
        }
        // The fields are assigned only after the mask check passes, so an instance never holds
        // values from an incomplete decode.
        this.code = str;
        this.expiresIn = i6;
        this.scope = list;
    }
}
