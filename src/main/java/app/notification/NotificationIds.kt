package app.notification

/** Extras under which a push or a notification intent may carry the notification id, in lookup order. */
val NOTIFICATION_ID_EXTRA_KEYS = listOf("notification_id", "_id", "id", "notificationId")
