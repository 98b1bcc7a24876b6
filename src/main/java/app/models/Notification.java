/*
 * Immutable notification record with kotlinx.serialization support. The bitmask constructor never
 * rejects input. It fills each absent field with a default: null for id, subject,
 * sourceIdempotencyKey, createdAt and readAt; an empty string for username and message; an empty
 * list for sentMethods. The plain constructor requires non-null username, message and sentMethods,
 * and copyWithReadAt builds on it. equals, hashCode and toString cover all eight fields in
 * constructor-parameter order.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class Notification {
    /**
     * Gives callers access to serializer() through NotificationCompanion.
     */
    public static final NotificationCompanion Companion = new NotificationCompanion();
    public final String createdAt;
    public final String id;
    public final String message;
    public final String readAt;
    public final List sentMethods;
    public final String sourceIdempotencyKey;
    public final String subject;
    public final String username;
    /**
     * Only index 7 has a serializer: a list of strings for sentMethods, the eighth element. The
     * other seven slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    // Deserialization constructor: each bit of seenFields marks a field that was present.
    public Notification(int seenFields, String id, String username, String message, String subject, String sourceIdempotencyKey, String createdAt, String readAt, List sentMethods) {
        // There is no required-field mask here. seenFields 0, for example, still yields a
        // notification: null id, empty username and message, null optional strings and an empty
        // sentMethods list.
        if ((seenFields & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seenFields & 2) == 0) {
            // An absent username or message becomes an empty string rather than null, which
            // matches the non-null requirement the plain constructor checks.
            this.username = "";
        } else {
            this.username = username;
        }
        if ((seenFields & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seenFields & 8) == 0) {
            this.subject = null;
        } else {
            this.subject = subject;
        }
        if ((seenFields & 16) == 0) {
            this.sourceIdempotencyKey = null;
        } else {
            this.sourceIdempotencyKey = sourceIdempotencyKey;
        }
        if ((seenFields & 32) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seenFields & 64) == 0) {
            this.readAt = null;
        } else {
            this.readAt = readAt;
        }
        if ((seenFields & 128) == 0) {
            // An absent sentMethods takes an empty list, and the sentMethods argument is then ignored.
            this.sentMethods = CollectionsKt.emptyList();
        } else {
            this.sentMethods = sentMethods;
        }
    }

    /**
     * Rejects a null username, message or sentMethods before any field is assigned. id, subject,
     * sourceIdempotencyKey, createdAt and readAt may be null.
     */
    public Notification(String id, String username, String message, String subject, String sourceIdempotencyKey, String createdAt, String readAt, List sentMethods) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sentMethods, "sentMethods");
        this.id = id;
        this.username = username;
        this.message = message;
        this.subject = subject;
        this.sourceIdempotencyKey = sourceIdempotencyKey;
        this.createdAt = createdAt;
        this.readAt = readAt;
        this.sentMethods = sentMethods;
    }

    // Copy of the notification with only readAt replaced.
    public static Notification copyWithReadAt(Notification notification, String readAt) {
        // Every field except readAt is read from the source and passed unchanged to the plain
        // constructor. The readAt argument may be null, which gives a copy whose readAt is null.
        String id = notification.id;
        String subject = notification.subject;
        String sourceIdempotencyKey = notification.sourceIdempotencyKey;
        String createdAt = notification.createdAt;
        String username = notification.username;
        // These checks repeat the plain constructor's non-null requirements on the copied
        // username, message and sentMethods.
        Intrinsics.checkNotNullParameter(username, "username");
        String message = notification.message;
        Intrinsics.checkNotNullParameter(message, "message");
        List sentMethods = notification.sentMethods;
        Intrinsics.checkNotNullParameter(sentMethods, "sentMethods");
        return new Notification(id, username, message, subject, sourceIdempotencyKey, createdAt, readAt, sentMethods);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Notification(id=");
        sb.append(this.id);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", sourceIdempotencyKey=");
        sb.append(this.sourceIdempotencyKey);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", readAt=");
        sb.append(this.readAt);
        sb.append(", sentMethods=");
        sb.append(this.sentMethods);
        sb.append(")");
        return sb.toString();
    }

    /**
     * All eight fields are compared with Intrinsics.areEqual, so null matches null, and the first
     * mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification obj = (Notification) other;
        if (!Intrinsics.areEqual(this.id, obj.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, obj.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, obj.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, obj.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceIdempotencyKey, obj.sourceIdempotencyKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, obj.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readAt, obj.readAt)) {
            return false;
        }
        if (Intrinsics.areEqual(this.sentMethods, obj.sentMethods)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String idValue = this.id;
        // A null id, subject, sourceIdempotencyKey, createdAt or readAt contributes 0. Each step
        // multiplies the running value by 31, and sentMethods' hash is added last without a
        // further multiply.
        int result = (idValue == null ? 0 : idValue.hashCode()) * 31;
        result = ModelHelpers.hashStr(this.username, result, 31);
        result = ModelHelpers.hashStr(this.message, result, 31);
        String subjectValue = this.subject;
        result = (result + (subjectValue == null ? 0 : subjectValue.hashCode())) * 31;
        String keyValue = this.sourceIdempotencyKey;
        result = (result + (keyValue == null ? 0 : keyValue.hashCode())) * 31;
        String createdValue = this.createdAt;
        result = (result + (createdValue == null ? 0 : createdValue.hashCode())) * 31;
        String readValue = this.readAt;
        result = (result + (readValue != null ? readValue.hashCode() : 0)) * 31;
        return this.sentMethods.hashCode() + result;
    }
}
