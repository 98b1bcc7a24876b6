// Stand-in backend for local runs and tests: notification centre, topics, preferences, push tokens and sending.
package stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Every path is served both as given and under `notif/` (the app's fallback). */
internal class NotificationArea(private val s: StubServer) {
    class Notification(val id: String, val owner: User, val subject: String?, val message: String, val key: String?, val methods: List<String>) {
        val created = now()
        var readAt: String? = null
        fun json() = obj(
            "_id" to id, "username" to owner.username, "message" to message, "subject" to subject,
            "source_idempotency_key" to key, "created_at" to created, "read_at" to readAt, "sent_methods" to methods,
        )
    }

    private class Prefs {
        var telegramId: String? = null
        var email: String? = null
        var fcmTokens = listOf<String>()
        var topics = listOf("service", "billing")
        var methods = listOf("push")
    }

    private val notifications = mutableListOf<Notification>()
    private val prefs = mutableMapOf<User, Prefs>()
    private val topics = listOf(
        topic("service", "Service status", "Статус сервиса", "Outages and maintenance"),
        topic("billing", "Billing", "Оплата", "Invoices and balance"),
        topic("news", "News", "Новости", "Product news and offers"),
    )

    private fun topic(name: String, en: String, ru: String, about: String) = obj(
        "_id" to name, "name" to name, "names" to mapOf("en" to en, "ru" to ru), "descriptions" to mapOf("en" to about),
        "default_language" to "en", "created_at" to "2024-01-01T00:00:00Z",
    )

    private fun nameOf(topic: JsonObject) = topic.getValue("name").jsonPrimitive.content

    /** When set, only the `notif/` paths answer (404 on the others), as a server without the primary API. */
    @Volatile var onlyFallbackPaths = false

    private fun both(method: String, path: String, handler: (Call) -> Any?) {
        s.route(method, path) { c -> if (onlyFallbackPaths) throw ApiError(404, "Not Found") else handler(c) }
        s.route(method, "notif/$path", handler = handler)
    }

    init {
        both("GET", "notifications") { c ->
            val mine = notifications.filter { it.owner === c.user }.let { if (c.qInt("sort_created_at", -1) < 0) it.asReversed() else it }
            page(mine.map { it.json() }, c.qInt("page", 0), c.qInt("limit", 20))
        }
        both("POST", "notifications/{id}/read") { c ->
            val n = notifications.firstOrNull { it.id == c.param("id") && it.owner === c.user } ?: throw ApiError(404, "notification not found")
            n.readAt = n.readAt ?: now()
            n.json()
        }
        both("GET", "topics") { c ->
            val name = c.q("name")
            val found = topics.filter { name == null || nameOf(it).contains(name, true) }
                .sortedBy { nameOf(it) }.let { if (c.qInt("sort_name", 1) < 0) it.reversed() else it }
            page(found, c.qInt("page", 0), c.qInt("limit", 20))
        }
        both("GET", "preferences") { c -> prefsJson(c.user) }
        both("POST", "preferences") { c ->
            val p = prefsOf(c.user)
            c.str("telegram_id")?.let { p.telegramId = it }
            c.str("email")?.let { p.email = it }
            c.strings("fcm_tokens")?.let { p.fcmTokens = it }
            c.strings("topics")?.let { t -> p.topics = t.onEach { if (topics.none { x -> nameOf(x) == it }) throw ApiError(422, "unknown topic $it") } }
            c.strings("preferred_methods")?.let { p.methods = it }
            prefsJson(c.user)
        }
        both("POST", "preferences/fcm/register") { c ->
            val token = c.need("fcm_token")
            val p = prefsOf(c.user)
            if (token !in p.fcmTokens) p.fcmTokens = p.fcmTokens + token
            s.lastFcmToken = token
            prefsJson(c.user)
        }
        both("POST", "notifications/send") { c ->
            val key = c.need("idempotency_key")
            val message = c.need("message")
            val target = s.users.firstOrNull { it.username == c.need("username") } ?: throw ApiError(404, "user not found")
            val duplicate = notifications.any { it.key == key }
            if (!duplicate) deliver(target, c.str("subject"), message, key)
            obj("idempotency_key" to key, "queued" to !duplicate, "duplicate" to duplicate)
        }
    }

    /** Records a notification for [user]; it goes out by each preferred method the user can be reached by. */
    fun deliver(user: User, subject: String?, message: String, key: String?): Notification {
        val p = prefsOf(user)
        val reachable = p.methods.filter {
            when (it) {
                "push" -> p.fcmTokens.isNotEmpty()
                "email" -> (p.email ?: user.email).isNotEmpty()
                "telegram" -> (p.telegramId ?: user.telegramId) != null
                else -> false
            }
        }
        return Notification(s.hex(12), user, subject, message, key, reachable).also { notifications += it }
    }

    fun readAt(id: String) = notifications.firstOrNull { it.id == id }?.readAt

    private fun prefsOf(user: User) = prefs.getOrPut(user) { Prefs() }

    private fun prefsJson(user: User) = prefsOf(user).let { p ->
        obj(
            "username" to user.username, "telegram_id" to (p.telegramId ?: user.telegramId?.toString() ?: JsonNull),
            "email" to (p.email ?: user.email), "fcm_tokens" to p.fcmTokens, "topics" to p.topics, "preferred_methods" to p.methods,
        )
    }
}
