/*
 * Holds notification settings decoded from input: a username, an optional telegramId and email,
 * and three string lists. Every field is optional. The constructor fills each absent field with a
 * default chosen by its presence bit, so it never rejects missing input. equals and hashCode cover
 * all six fields in declaration order, with null checks only for the two nullable strings.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;

@StabilityInferred(parameters = 0)
@Serializable
public final class NotificationPreferencesResponse {
    public final String username;
    public final String telegramId;
    public final String email;
    public final List fcmTokens;
    public final List topics;
    public final List preferredMethods;

    /**
     * Slots follow field order; the three list fields use string-list serializers, and the three
     * string fields have null slots.
     */
    public static final KSerializer[] childSerializers = {
            null,
            null,
            null,
            new ArrayListSerializer(StringSerializer.INSTANCE),
            new ArrayListSerializer(StringSerializer.INSTANCE),
            new ArrayListSerializer(StringSerializer.INSTANCE)
    };

    public static final NotificationPreferencesResponseCompanion Companion = new NotificationPreferencesResponseCompanion();

    // seen: bit mask of the fields present in the decoded input; absent fields get their defaults
    public NotificationPreferencesResponse(int seen, String username, String telegramId, String email, List fcmTokens, List topics, List preferredMethods) {
        // Bit 1 is username; when absent it becomes an empty string rather than null.
        this.username = (seen & 1) != 0 ? username : "";
        // Bits 2 and 4 cover telegramId and email, which fall back to null.
        if ((seen & 2) != 0) {
            this.telegramId = telegramId;
        } else {
            this.telegramId = null;
        }
        if ((seen & 4) != 0) {
            this.email = email;
        } else {
            this.email = null;
        }
        // The list fields fall back to the shared empty list. Example: seen 9 takes username and
        // fcmTokens from input, leaves telegramId and email null, and gives topics and
        // preferredMethods the empty list.
        if ((seen & 8) != 0) {
            this.fcmTokens = fcmTokens;
        } else {
            this.fcmTokens = EmptyList.INSTANCE;
        }
        if ((seen & 16) != 0) {
            this.topics = topics;
        } else {
            this.topics = EmptyList.INSTANCE;
        }
        if ((seen & 32) != 0) {
            this.preferredMethods = preferredMethods;
        } else {
            this.preferredMethods = EmptyList.INSTANCE;
        }
    }

    @Override
    public String toString() {
        return "NotificationPreferencesResponse(username=" + this.username + ", telegramId=" + this.telegramId + ", email=" + this.email + ", fcmTokens=" + this.fcmTokens + ", topics=" + this.topics + ", preferredMethods=" + this.preferredMethods + ")";
    }

    @Override
    public int hashCode() {
        // username and the three lists are hashed without null checks, while telegramId and email
        // contribute 0 when null.
        int h = this.username.hashCode() * 31;
        h = h + (this.telegramId == null ? 0 : this.telegramId.hashCode());
        h = h * 31;
        h = h + (this.email == null ? 0 : this.email.hashCode());
        h = (h * 31) + this.fcmTokens.hashCode();
        h = (h * 31) + this.topics.hashCode();
        h = (h * 31) + this.preferredMethods.hashCode();
        return h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPreferencesResponse)) return false;

        NotificationPreferencesResponse otherResp = (NotificationPreferencesResponse) other;
        // Intrinsics.areEqual accepts null on either side, so two null strings compare equal.
        if (!Intrinsics.areEqual(this.username, otherResp.username)) return false;
        if (!Intrinsics.areEqual(this.telegramId, otherResp.telegramId)) return false;
        if (!Intrinsics.areEqual(this.email, otherResp.email)) return false;
        if (!Intrinsics.areEqual(this.fcmTokens, otherResp.fcmTokens)) return false;
        if (!Intrinsics.areEqual(this.topics, otherResp.topics)) return false;
        if (!Intrinsics.areEqual(this.preferredMethods, otherResp.preferredMethods)) return false;
        return true;
    }

}
