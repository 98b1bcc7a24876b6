package app.xray

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Push-message helpers: the data keys that may carry a notification id, and the push channel. */
object IntentExtraKeys {
    @JvmField
    val ITEMS: List<String> = listOf("notification_id", "_id", "id", "notificationId")

    /** The first non-blank value under [ITEMS], trimmed, or null. */
    @JvmStatic
    fun notificationId(data: Map<String, String>): String? =
        ITEMS.firstNotNullOfOrNull { key -> data[key]?.trim()?.takeIf { it.isNotEmpty() } }

    @JvmStatic
    fun ensureChannel(context: Context) {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel("vless_push_notifications") == null) {
            manager.createNotificationChannel(
                NotificationChannel("vless_push_notifications", "Notifications", NotificationManager.IMPORTANCE_HIGH),
            )
        }
    }
}
