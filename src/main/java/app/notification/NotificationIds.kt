package app.notification

import app.xray.IntentExtraKeys

/** Extras under which a push or a notification intent may carry the notification id, in lookup order. */
val NOTIFICATION_ID_EXTRA_KEYS: List<String> get() = IntentExtraKeys.ITEMS
