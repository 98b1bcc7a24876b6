/*
 * A request to open the notification center, optionally naming one notification id; the id may be
 * null, and equality, hashing and printing all accept a null id.
 */
package app.home;

public final class NotificationCenterOpenRequest {
    public final String notificationId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationCenterOpenRequest)) {
            return false;
        }
        return java.util.Objects.equals(this.notificationId, ((NotificationCenterOpenRequest) other).notificationId);
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0 rather than throwing, which matches the null-safe comparison in
        // equals.
        String id = this.notificationId;
        if (id == null) {
            return 0;
        }
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NotificationCenterOpenRequest(notificationId=").append(this.notificationId).append(")").toString();
    }

    public NotificationCenterOpenRequest(String notificationId) {
        this.notificationId = notificationId;
    }
}
