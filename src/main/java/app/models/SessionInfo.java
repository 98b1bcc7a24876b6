/*
 * Holds a session record: id, state, userAgent, lastIp and an optional createdAt value. The
 * constructor takes the presence bit mask from SessionInfoSerializer and requires the first four
 * bits. When bit 16 is clear, it sets createdAt to null. equals and hashCode work over all five
 * fields in declaration order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@StabilityInferred(parameters = 0)
@Serializable
public final class SessionInfo {
    public final String id;
    public final SessionState state;
    public final String userAgent;
    public final String lastIp;
    public final Long createdAt;

    /**
     * Only slot 1, for state, has a serializer, taken from SessionState.Companion; the other slots
     * are null.
     */
    public static final KSerializer[] childSerializers = {
            null,
            SessionState.Companion.serializer(),
            null,
            null,
            null
    };

    public static final SessionInfoCompanion Companion = new SessionInfoCompanion();

    // seen: bit mask of the fields present in the decoded input; the first four are required
    public SessionInfo(int seen, String id, SessionState state, String userAgent, String lastIp, Long createdAt) {
        // Example: seen 23 lacks bit 8 (lastIp), and 23 & 15 = 7, so it throws. Seen 15 passes
        // with createdAt null, and seen 31 keeps createdAt.
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SessionInfoSerializer.descriptor);
            // throw null only closes the branch for Java's definite-assignment rule; the exception
            // itself comes from the library call.
            throw null;
        } else {
            this.id = id;
            this.state = state;
            this.userAgent = userAgent;
            this.lastIp = lastIp;
            if ((seen & 16) != 0) {
                this.createdAt = createdAt;
            } else {
                this.createdAt = null;
            }
        }
    }

    @Override
    public String toString() {
        return "SessionInfo(id=" + this.id + ", state=" + this.state + ", userAgent=" + this.userAgent + ", lastIp=" + this.lastIp + ", createdAt=" + this.createdAt + ")";
    }

    @Override
    public int hashCode() {
        // id and state are hashed with no null check; userAgent, lastIp and createdAt each
        // contribute 0 when null.
        int h = ((((((this.id.hashCode() * 31) + this.state.hashCode()) * 31) + (this.userAgent == null ? 0 : this.userAgent.hashCode())) * 31) + (this.lastIp == null ? 0 : this.lastIp.hashCode())) * 31;
        Long val = this.createdAt;
        h += (val == null ? 0 : val.hashCode());
        return h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionInfo)) return false;

        SessionInfo otherInfo = (SessionInfo) other;
        if (!Intrinsics.areEqual(this.id, otherInfo.id)) return false;
        // state is compared by identity, and the other fields are compared through areEqual.
        if (this.state != otherInfo.state) return false;
        if (!Intrinsics.areEqual(this.userAgent, otherInfo.userAgent)) return false;
        if (!Intrinsics.areEqual(this.lastIp, otherInfo.lastIp)) return false;
        if (!Intrinsics.areEqual(this.createdAt, otherInfo.createdAt)) return false;
        return true;
    }

}
