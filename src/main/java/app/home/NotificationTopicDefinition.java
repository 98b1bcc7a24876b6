package app.home;

/**
 * Topic definition without an enabled flag. The key may be null, while title and description are
 * checked in the constructor.
 */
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
        return e6.j_2.L(this.key, notificationTopicDefinition.key) && e6.j_2.L(this.title, notificationTopicDefinition.title) && e6.j_2.L(this.description, notificationTopicDefinition.description);
    }

    @Override
    public final int hashCode() {
        String topicKey = this.key;
        // A null key contributes 0. Title and description are dereferenced and must be non-null.
        return this.description.hashCode() + androidx.compose.foundation.lazy.grid.a.g(this.title, (topicKey == null ? 0 : topicKey.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationTopicDefinition(key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        return a1.b_2.q(sb, this.description, ")");
    }

    /**
     * The key is not checked here, which allows definitions without a key.
     */
    public NotificationTopicDefinition(String key, String title, String description) {
        e6.j_2.X(title, "title");
        e6.j_2.X(description, "description");
        this.key = key;
        this.title = title;
        this.description = description;
    }
}
