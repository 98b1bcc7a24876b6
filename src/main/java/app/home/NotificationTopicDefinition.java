/*
 * An immutable notification topic made of a key, title and description, compared on all three. key
 * may be null, but title and description are required, as the constructor checks and the null
 * branch in hashCode shows.
 */
package app.home;

public final class NotificationTopicDefinition {
    public final String description;
    public final String key;
    public final String title;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationTopicDefinition)) {
            return false;
        }
        NotificationTopicDefinition notificationTopicDefinition = (NotificationTopicDefinition) other;
        return java.util.Objects.equals(this.key, notificationTopicDefinition.key) && java.util.Objects.equals(this.title, notificationTopicDefinition.title) && java.util.Objects.equals(this.description, notificationTopicDefinition.description);
    }

    @Override
    public final int hashCode() {
        String topicKey = this.key;
        // The fold runs key, title, description: a null key counts as 0, and the running sum is
        // multiplied by 31 before each later field is added.
        return this.description.hashCode() + (this.title.hashCode() + (topicKey == null ? 0 : topicKey.hashCode()) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationTopicDefinition(key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }

    /**
     * key is not checked, so a definition with a null key can be built, hashed and compared.
     */
    public NotificationTopicDefinition(String key, String title, String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.key = key;
        this.title = title;
        this.description = description;
    }
}
