/*
 * Holds the fields of a device-code request and supports kotlinx.serialization. Values come in
 * through one of two constructors. The bitmask constructor is used for deserialization. It
 * requires clientId and clientSecret and fills any absent optional field with a default. The
 * two-argument constructor fixes every field except model and uuid. equals, hashCode and toString
 * cover all seven fields in constructor-parameter order, which is also the element order the
 * childSerializers array follows.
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
public final class DeviceCodeRequest {
    /**
     * Gives callers access to serializer() through DeviceCodeRequestCompanion.
     */
    public static final DeviceCodeRequestCompanion Companion = new DeviceCodeRequestCompanion();
    public final String clientId;
    public final String clientSecret;
    public final String ipAddress;
    public final String model;
    public final List scope;
    public final int ttlSeconds;
    public final String uuid;
    /**
     * Slots are indexed by serial element position, which follows the bitmask constructor's
     * parameter order. Only index 2, scope, has a serializer here: a list of strings. Every other
     * slot is null.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null};

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public DeviceCodeRequest(int seenFields, String clientId, String clientSecret, List scope, int ttlSeconds, String ipAddress, String model, String uuid) {
        // Mask 3 covers bits 1 and 2, so clientId and clientSecret must both have been seen. For
        // example, seenFields 5 gives 5 & 3 = 1, which is not 3, so construction throws. Mask 7
        // passes.
        if (3 == (seenFields & 3)) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            if ((seenFields & 4) == 0) {
                // An absent scope gets the same listOf("self:*") value that the two-argument
                // constructor uses, so both paths agree.
                this.scope = CollectionsKt.listOf("self:*");
            } else {
                this.scope = scope;
            }
            if ((seenFields & 8) == 0) {
                // An absent ttlSeconds becomes 300, the same value the two-argument constructor
                // sets.
                this.ttlSeconds = 300;
            } else {
                this.ttlSeconds = ttlSeconds;
            }
            if ((seenFields & 16) == 0) {
                // The three trailing fields, ipAddress, model and uuid (bits 16, 32 and 64), each
                // fall back to null when their bit is clear.
                this.ipAddress = null;
            } else {
                this.ipAddress = ipAddress;
            }
            if ((seenFields & 32) == 0) {
                this.model = null;
            } else {
                this.model = model;
            }
            if ((seenFields & 64) == 0) {
                this.uuid = null;
            } else {
                this.uuid = uuid;
            }
        } else {
            // The helper is passed the seen mask, the required mask 3 and the descriptor, so the
            // exception can report the missing required elements. The throw statement after it
            // ends this path, so Java's definite-assignment rules for the final fields are met.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, DeviceCodeRequestSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Sets clientId and clientSecret to fixed string constants, scope to listOf("self:*"),
     * ttlSeconds to 300 and ipAddress to null. model and uuid are stored as given, with no null
     * check.
     */
    public DeviceCodeRequest(String model, String uuid) {
        List scopeList = CollectionsKt.listOf("self:*");
        this.clientId = "YOUR_CLIENT_ID";
        this.clientSecret = "YOUR_CLIENT_SECRET";
        this.scope = scopeList;
        this.ttlSeconds = 300;
        this.ipAddress = null;
        this.model = model;
        this.uuid = uuid;
    }

    /**
     * Compares the fields in constructor-parameter order and returns false at the first mismatch.
     * Reference fields go through Intrinsics.areEqual, so two null values count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceCodeRequest)) {
            return false;
        }
        DeviceCodeRequest request = (DeviceCodeRequest) other;
        if (!Intrinsics.areEqual(this.clientId, request.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSecret, request.clientSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, request.scope)) {
            return false;
        }
        if (this.ttlSeconds != request.ttlSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ipAddress, request.ipAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, request.model)) {
            return false;
        }
        if (Intrinsics.areEqual(this.uuid, request.uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, starting with clientId's own
        // hash times 31.
        int result = this.clientId.hashCode() * 31;
        result = ModelHelpers.hashStr(this.clientSecret, result, 31);
        result = (this.scope.hashCode() + result) * 31;
        result = ModelHelpers.hashInt(this.ttlSeconds, result, 31);
        String ip = this.ipAddress;
        // The nullable fields ipAddress, model and uuid each contribute 0 when null. uuid is added
        // last without a further multiply by 31.
        result = (result + (ip == null ? 0 : ip.hashCode())) * 31;
        String modelName = this.model;
        result = (result + (modelName == null ? 0 : modelName.hashCode())) * 31;
        String deviceUuid = this.uuid;
        return result + (deviceUuid != null ? deviceUuid.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceCodeRequest(clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", ttlSeconds=");
        sb.append(this.ttlSeconds);
        sb.append(", ipAddress=");
        sb.append(this.ipAddress);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", uuid=");
        // The uuid value and the closing parenthesis go to ModelHelpers.str, and its result is the
        // returned string.
        return ModelHelpers.str(sb, this.uuid, ")");
    }
}
