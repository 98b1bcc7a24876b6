/*
 * Holds an optional update of notification settings: two nullable strings and three nullable
 * string lists. Deserialization builds it through the mask constructor, where an unset bit leaves
 * its field null, while callers build it directly with the five-argument constructor.
 * NotificationPreferencesUpdateSerializer reads the static childSerializers array for the list
 * slots. equals, hashCode and toString each treat null fields as ordinary values.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@StabilityInferred(parameters = 0)
public final class NotificationPreferencesUpdate {
    public static final NotificationPreferencesUpdateCompanion Companion;
    /**
     * Shared with the serializer, which reads slots 2 to 4 when encoding and decoding the lists.
     */
    public static final KSerializer[] childSerializers;
    public final String telegramId;
    public final String email;
    public final List fcmTokens;
    public final List topics;
    public final List preferredMethods;

    static {
        NotificationPreferencesUpdateCompanion companion = new NotificationPreferencesUpdateCompanion();
        Companion = companion;
        // Slots 2 to 4 hold an ArrayListSerializer over StringSerializer for the three lists. Slots 0 and 1 stay null
        // because the serializer uses StringSerializer directly for those.
        childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE)};
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NotificationPreferencesUpdate)) {
            return false;
        }

        NotificationPreferencesUpdate that = (NotificationPreferencesUpdate) other;
        if (!Intrinsics.areEqual(this.telegramId, that.telegramId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }

        // Intrinsics.areEqual is null-safe, so two null lists match. Non-null lists match by
        // List.equals, which compares elements in order.
        if (!Intrinsics.areEqual(this.fcmTokens, that.fcmTokens)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.topics, that.topics)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.preferredMethods, that.preferredMethods)) {
            return false;
        }

        return true;
    }

    public NotificationPreferencesUpdate(int seen, String telegramId, String email, List fcmTokens, List topics, List preferredMethods) {
        // Each field follows its own bit, from 1 for telegramId up to 16 for preferredMethods.
        // seen 5 keeps telegramId and fcmTokens from the arguments and sets the other three to
        // null, whatever was passed for them.
        if ((seen & 1) == 0) {
            this.telegramId = null;
        } else {
            this.telegramId = telegramId;
        }

        if ((seen & 2) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }

        if ((seen & 4) == 0) {
            this.fcmTokens = null;
        } else {
            this.fcmTokens = fcmTokens;
        }

        if ((seen & 8) == 0) {
            this.topics = null;
        } else {
            this.topics = topics;
        }

        if ((seen & 16) == 0) {
            this.preferredMethods = null;
        } else {
            this.preferredMethods = preferredMethods;
        }
    }

    public final int hashCode() {
        String telegramId = this.telegramId;
        // A null field adds 0. Each running sum is multiplied by 31 before the next field is
        // added, except after the last field, so with all fields null the result is 0.
        int result = (telegramId == null ? 0 : telegramId.hashCode()) * 31;

        String email = this.email;
        int result1 = ((result + (email == null ? 0 : email.hashCode())) * 31);

        List fcmTokens = this.fcmTokens;
        int result2 = ((result1 + (fcmTokens == null ? 0 : fcmTokens.hashCode())) * 31);

        List topics = this.topics;
        int result3 = ((result2 + (topics == null ? 0 : topics.hashCode())) * 31);

        List preferredMethods = this.preferredMethods;
        int result4 = (result3 + (preferredMethods == null ? 0 : preferredMethods.hashCode()));

        return result4;
    }

    public final String toString() {
        return "NotificationPreferencesUpdate(telegramId=" + this.telegramId + ", email=" + this.email + ", fcmTokens=" + this.fcmTokens + ", topics=" + this.topics + ", preferredMethods=" + this.preferredMethods + ")";
    }

    /**
     * Assigns all five values as given, with no null checks, so any of them may be null.
     */
    public NotificationPreferencesUpdate(String telegramId, String email, List fcmTokens, List topics, List preferredMethods) {
        this.telegramId = telegramId;
        this.email = email;
        this.fcmTokens = fcmTokens;
        this.topics = topics;
        this.preferredMethods = preferredMethods;
    }
}
