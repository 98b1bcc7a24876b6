package app.models;

import a1.ComposeNodeHelper;
import androidx.compose.runtime.internal.StabilityInferred;
import d8.KSerializer;
import e6.Intrinsics;
import g8.ArrayListSerializer;
import g8.StringSerializer;
import io.ktor.utils.io.f0_2;
import java.util.List;

@d8.Serializable
@StabilityInferred(parameters = 0)
public final class WebSessionCodeResponse {
    public static final WebSessionCodeResponseCompanion Companion = new WebSessionCodeResponseCompanion();
    /**
     * Indexed like the descriptor. Only the scope list at index 2 has an entry, a list-of-strings
     * serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE, 0)};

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
        return Intrinsics.L(this.code, webSessionCodeResponse.code) && this.expiresIn == webSessionCodeResponse.expiresIn && Intrinsics.L(this.scope, webSessionCodeResponse.scope);
    }

    public final int hashCode() {
        return this.scope.hashCode() + ComposeNodeHelper.c(this.expiresIn, this.code.hashCode() * 31, 31);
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
        // All three fields are required (mask 7). A mask of 5, lacking expiresIn, never yields an
        // object.
        if (7 != (i & 7)) {
            f0_2.O0(i, 7, WebSessionCodeResponseSerializer.descriptor);
            throw null;
        }
        this.code = str;
        this.expiresIn = i6;
        this.scope = list;
    }
}
