/*
 * A notification topic with a key, title, description and an enabled flag, where all three strings
 * are required non-null. withEnabled builds a new instance with the same text fields and the given
 * flag and leaves the original unchanged. Equality and hashing cover all four fields.
 */
package app.home;

public final class NotificationTopicPreference {
    public final String key;
    public final String title;
    public final String description;
    public final boolean enabled;

    public NotificationTopicPreference(String key, String title, String description, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.key = key;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
    }

    /**
     * Every field except enabled is copied, so the result is unequal to the original whenever the
     * flag changes.
     */
    public static NotificationTopicPreference withEnabled(NotificationTopicPreference preference, boolean enabled) {
        String key = preference.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        String title = preference.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        String description = preference.description;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        return new NotificationTopicPreference(key, title, description, enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationTopicPreference)) {
            return false;
        }
        NotificationTopicPreference notificationTopicPreference = (NotificationTopicPreference) other;
        return java.util.Objects.equals(this.key, notificationTopicPreference.key) && java.util.Objects.equals(this.title, notificationTopicPreference.title) && java.util.Objects.equals(this.description, notificationTopicPreference.description) && this.enabled == notificationTopicPreference.enabled;
    }

    @Override
    public final int hashCode() {
        // Fold order is key, title, description, enabled, with each earlier sum multiplied by 31;
        // e.g. two preferences differing only in enabled differ in hash by 1231 - 1237 = -6, the
        // gap between Boolean.hashCode(true) and Boolean.hashCode(false).
        int titleHash = (this.title.hashCode() + this.key.hashCode() * 31) * 31;
        int descriptionHash = (this.description.hashCode() + titleHash) * 31;
        return Boolean.hashCode(this.enabled) + descriptionHash;
    }

    @Override
    public final String toString() {
        return "NotificationTopicPreference(key=" + this.key + ", title=" + this.title + ", description=" + this.description + ", enabled=" + this.enabled + ")";
    }
}
