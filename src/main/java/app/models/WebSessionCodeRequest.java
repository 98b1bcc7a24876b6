/*
 * Holds a request with a required client id and four optional settings: a scope list, a lifetime
 * in seconds and two nullable strings. The mask constructor used by deserialization demands the
 * client id bit and fills any other unset field with its default. The three-argument constructor
 * fixes the client id and lifetime and takes the rest from the caller.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class WebSessionCodeRequest {
    public static final WebSessionCodeRequestCompanion Companion;
    public static final KSerializer[] childSerializers;
    public final String clientId;
    public final List scope;
    public final int ttlSeconds;
    public final String model;
    public final String uuid;

    static {
        WebSessionCodeRequestCompanion companion = new WebSessionCodeRequestCompanion();
        Companion = companion;
        // Only slot 1 (scope) has its own serializer, an ArrayListSerializer over StringSerializer. The other slots are
        // null.
        childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};
    }

    public WebSessionCodeRequest(int seenBitMask, String clientId, List scope, int ttlSeconds, String model, String uuid) {
        // Only bit 1 is required. seenBitMask 6 has bit 1 clear, so it throws the missing-field
        // exception before any field is set.
        if (1 != (seenBitMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenBitMask, 1, WebSessionCodeRequestSerializer.descriptor);
            throw null;
        }
        this.clientId = clientId;
        // Defaults for unset bits: scope becomes a one-element list of "self:*", ttlSeconds
        // becomes 120, and model and uuid become null. With seenBitMask 1, only clientId comes
        // from the arguments.
        if ((seenBitMask & 2) == 0) {
            this.scope = CollectionsKt.listOf("self:*");
        } else {
            this.scope = scope;
        }
        if ((seenBitMask & 4) == 0) {
            this.ttlSeconds = 120;
        } else {
            this.ttlSeconds = ttlSeconds;
        }
        if ((seenBitMask & 8) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
        if ((seenBitMask & 16) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebSessionCodeRequest)) return false;
        WebSessionCodeRequest that = (WebSessionCodeRequest) other;
        if (!Intrinsics.areEqual(this.clientId, that.clientId)) return false;
        if (!Intrinsics.areEqual(this.scope, that.scope)) return false;
        if (this.ttlSeconds != that.ttlSeconds) return false;
        if (!Intrinsics.areEqual(this.model, that.model)) return false;
        if (!Intrinsics.areEqual(this.uuid, that.uuid)) return false;
        return true;
    }

    public final int hashCode() {
        // clientId and scope are dereferenced, so both must be non-null. model and uuid add 0 when
        // null.
        int result = this.clientId.hashCode();
        // The partial hash (clientId*31 + scope)*31 is handed, with ttlSeconds and 31, to
        // ModelHelpers.hashInt. Its result is the base to which model's hash is added.
        int result1 = ModelHelpers.hashInt(this.ttlSeconds, (this.scope.hashCode() + (result * 31)) * 31, 31);
        String model = this.model;
        int result2 = (model == null ? 0 : model.hashCode()) + result1;
        String uuid = this.uuid;
        // The sum so far is multiplied by 31 before uuid's hash is added.
        int result3 = (uuid != null ? uuid.hashCode() : 0) + (result2 * 31);
        return result3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebSessionCodeRequest(clientId=");
        sb.append(this.clientId);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", ttlSeconds=");
        sb.append(this.ttlSeconds);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", uuid=");
        return ModelHelpers.str(sb, this.uuid, ")");
    }

    /**
     * ttlSeconds is always 120 here. scope is taken as passed, with no fallback to the default
     * list used by the mask constructor.
     */
    public WebSessionCodeRequest(List scope, String model, String uuid) {
        this.clientId = "YOUR_WEB_SESSION_CLIENT_ID";
        this.scope = scope;
        this.ttlSeconds = 120;
        this.model = model;
        this.uuid = uuid;
    }
}
