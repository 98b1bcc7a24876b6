// Stand-in backend for local runs and tests: the app's HTTP API with its state in memory.
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant

/*
 * Conventions shared by every area:
 * - paths are relative to [baseUrl]; a bearer access token is required except on the sign-in endpoints,
 *   `features/...` and `stub/...`; an unknown, ended or expired token gives 401 (`WWW-Authenticate: Bearer`);
 * - every answer is `application/json`; an error is non-2xx with `{"detail": "..."}`;
 * - times are ISO-8601 strings (SessionInfo.created_at: epoch millis); amounts are decimal strings;
 * - enum values: Balance.type echoes the `balance_type` asked for ("referral" for the referral balance),
 *   Device.type echoes the `platform` sent on creation, Invoice.status is "created" or "paid",
 *   SessionInfo.state is "active" or "ended";
 * - pages: invoices, notifications and topics count from 0, support tickets from 1.
 * Stub-only endpoints (no counterpart in the app): `POST stub/telegram/confirm?code=&id=&username=` stands in
 * for the Telegram bot confirming a sign-in code (answers the TelegramAuthData the app will get), and
 * `GET stub/pay?invoice_id=` is the payment provider's page an invoice `link` points at (it never pays).
 */
class StubServer(private val port: Int = 0, val tokenLifetimeMillis: Long = 15 * 60_000L) : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    internal val lock = Any()
    internal val random = SecureRandom()
    internal val users = mutableListOf<User>()
    internal val sessions = mutableMapOf<String, Session>()
    internal val refreshTokens = mutableMapOf<String, Session>()
    internal val auth = AuthArea(this)
    internal val account = AccountArea(this)
    internal val billing = BillingArea(this)
    internal val support = SupportArea(this)
    internal val notifications = NotificationArea(this)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The FCM token last registered by any user. */
    @Volatile var lastFcmToken: String? = null
        internal set

    /** Users that asked for a password reset link, in order. */
    val resetLinksSent = mutableListOf<String>()

    /** The longest lifetime the server grants a TV device code, whatever the request asks. */
    @Volatile var maxDeviceCodeTtlSeconds = Int.MAX_VALUE

    /** The body of the last TV device-code request. */
    @Volatile var lastDeviceCodeRequest: JsonObject? = null
        internal set

    /** The UNLEASH-USERID header of the last feature-flag request (null when it had none). */
    @Volatile var lastFeaturesUser: String? = null
        internal set

    /** Devices one user may register. */
    @Volatile var deviceLimit = 5

    init {
        server.createContext("/") { ex -> handle(ex) }
    }

    fun start() = server.start()

    override fun close() = server.stop(0)

    fun addUser(username: String, password: String, email: String = "$username@example.test"): String =
        synchronized(lock) { createUser(username, password, email).id }

    /** Confirms a Telegram sign-in code as the bot would; returns the TelegramAuthData JSON. */
    fun confirmTelegram(code: String, id: Long, username: String? = null): String =
        synchronized(lock) { auth.confirmTelegram(code, id, username).toString() }

    fun creditBalance(username: String, amount: String, balanceType: String = "default") = synchronized(lock) {
        val user = userNamed(username)
        val key = balanceType.lowercase()
        user.balances[key] = (user.balances[key] ?: BigDecimal.ZERO) + BigDecimal(amount)
    }

    fun balanceOf(username: String, balanceType: String = "default"): String =
        synchronized(lock) { (userNamed(username).balances[balanceType.lowercase()] ?: BigDecimal.ZERO).toPlainString() }

    /** Puts a notification into the user's notification centre; returns its id. */
    fun addNotification(username: String, subject: String?, message: String): String =
        synchronized(lock) { notifications.deliver(userNamed(username), subject, message, null).id }

    /** Registers a device of [username] as another client would (online: connected right now); returns its id. */
    fun addDevice(username: String, name: String, online: Boolean = false, platform: String = "android"): String =
        synchronized(lock) { account.addDevice(userNamed(username), platform, name, online) }

    fun deviceIds(username: String): List<String> = synchronized(lock) { account.deviceIds(userNamed(username)) }

    /** [username]'s top-up invoices as "method currency amount", oldest first. */
    fun topUps(username: String): List<String> = synchronized(lock) { billing.topUpsOf(userNamed(username)) }

    /** [username]'s support tickets as key to summary + "\n" + description, newest first. */
    fun supportTickets(username: String): List<Pair<String, String>> = synchronized(lock) { support.ticketsOf(userNamed(username)) }

    /** The debug log uploaded to ticket [key] under [fileName], or null. */
    fun supportLog(key: String, fileName: String): ByteArray? = synchronized(lock) { support.log(key, fileName) }

    /** The priority ticket [key] was created with. */
    fun supportPriority(key: String): String? = synchronized(lock) { support.priority(key) }

    /** The comments on ticket [key], oldest first. */
    fun supportComments(key: String): List<String> = synchronized(lock) { support.comments(key) }

    /** A reply from the support desk on ticket [key]. */
    fun addSupportReply(key: String, text: String) = synchronized(lock) { support.reply(key, text) }

    /** Fills a TV's device code as a signed-in phone of [username] would. */
    fun fillDeviceCode(code: String, username: String) = synchronized(lock) { auth.fillDeviceCode(code, userNamed(username)) }

    /** Opens a server location: the clusters list and every subscription gain it. */
    fun addCluster(id: String, name: String, country: String) = synchronized(lock) { account.addCluster(id, name, country) }

    fun notificationRead(id: String): Boolean = synchronized(lock) { notifications.readAt(id) != null }

    fun setFeature(name: String, enabled: Boolean) = synchronized(lock) { account.features[name] = enabled }

    internal fun userNamed(username: String) = users.firstOrNull { it.username == username } ?: throw ApiError(404, "user not found")

    internal fun createUser(username: String, password: String, email: String): User {
        if (users.any { it.username.equals(username, true) }) throw ApiError(409, "username already exists")
        if (email.isNotEmpty() && users.any { it.email.equals(email, true) }) throw ApiError(409, "email already exists")
        return User(hex(12), username, password, email).also { users += it }
    }

    internal fun route(method: String, path: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes += Route(method, path.split('/'), auth, handler)
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        var body: JsonElement
        var plain: String? = null
        try {
            val path = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val raw = ex.requestBody.readBytes()
            val onPath = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
            val (route, params) = onPath.firstOrNull { it.first.method == ex.requestMethod }
                ?: throw ApiError(if (onPath.isEmpty()) 404 else 405, if (onPath.isEmpty()) "Not Found" else "Method Not Allowed")
            body = synchronized(lock) {
                val call = Call(ex, params, raw)
                if (route.auth) call.user = authenticate(ex)
                route.handler(call).let { if (it is PlainText) { plain = it.text; JsonNull } else toJson(it) }
            }
        } catch (e: ApiError) {
            status = e.status
            body = obj("detail" to e.detail)
            if (e.status == 401) ex.responseHeaders.set("WWW-Authenticate", "Bearer")
        } catch (e: Exception) {
            status = 500
            body = obj("detail" to (e.message ?: e.toString()))
        }
        val bytes = (plain ?: body.toString()).toByteArray()
        ex.responseHeaders.set("Content-Type", if (plain != null) "text/plain" else "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun authenticate(ex: HttpExchange): User {
        val header = ex.requestHeaders.getFirst("Authorization") ?: throw ApiError(401, "not authenticated")
        val token = header.removePrefix("Bearer").trim()
        val session = sessions[token]?.takeIf { it.state == "active" } ?: throw ApiError(401, "invalid token")
        if (System.currentTimeMillis() > session.accessExpires[token]!!) throw ApiError(401, "token expired")
        return session.user
    }

    /** Opens a session for [user] and answers CreateTokenResponse. */
    internal fun issueTokens(user: User, ex: HttpExchange): JsonObject {
        val session = Session(hex(12), user, ex.requestHeaders.getFirst("User-Agent"), ex.remoteAddress.address.hostAddress)
        return newTokens(session)
    }

    internal fun newTokens(session: Session): JsonObject {
        val access = hex(24)
        val refresh = hex(24)
        session.accessExpires[access] = System.currentTimeMillis() + tokenLifetimeMillis
        sessions[access] = session
        refreshTokens[refresh] = session
        return obj("access_token" to access, "refresh_token" to refresh, "token_type" to "bearer")
    }

    internal fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}

class ApiError(val status: Int, val detail: String) : RuntimeException(detail)

internal class Route(val method: String, private val pattern: List<String>, val auth: Boolean, val handler: (Call) -> Any?) {
    fun match(path: List<String>): Map<String, String>? {
        if (path.size != pattern.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(path)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }
}

/** One request: path parameters, query, form or JSON body, and the signed-in user. */
internal class Call(val ex: HttpExchange, val params: Map<String, String>, val raw: ByteArray) {
    lateinit var user: User
    val query: Map<String, String> = parseForm(ex.requestURI.rawQuery)
    val form: Map<String, String> by lazy { parseForm(String(raw)) }
    val body: JsonObject by lazy {
        if (raw.isEmpty()) JsonObject(emptyMap()) else
            runCatching { Json.parseToJsonElement(String(raw)) as JsonObject }.getOrElse { throw ApiError(400, "body is not a JSON object") }
    }

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun param(name: String) = params.getValue(name)
    fun q(name: String): String? = query[name]
    fun qInt(name: String, default: Int) = q(name)?.let { it.toIntOrNull() ?: throw ApiError(422, "$name must be a number") } ?: default
    fun needQ(name: String) = q(name) ?: throw ApiError(422, "query parameter $name is required")
    fun str(name: String): String? = (body[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
    fun need(name: String) = str(name) ?: throw ApiError(422, "field $name is required")
    fun needForm(name: String) = form[name] ?: throw ApiError(422, "form field $name is required")
    fun strings(name: String): List<String>? = (body[name] as? JsonArray)?.map { it.jsonPrimitive.content }

    private fun parseForm(s: String?): Map<String, String> =
        s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}

/** A handler's answer sent as text/plain rather than JSON. */
internal class PlainText(val text: String)

internal class User(val id: String, var username: String, var password: String, var email: String) {
    var language = "en"
    var firstName: String? = null
    var lastName: String? = null
    var telegramId: Long? = null
    var telegramUsername: String? = null
    var image: JsonElement? = null
    var deleted: String? = null
    var referrer: User? = null
    val created = now()
    val balances = mutableMapOf<String, BigDecimal>()
    var referralBalance: BigDecimal = BigDecimal.ZERO

    fun json() = obj(
        "_id" to id, "username" to username, "email" to email, "language" to language, "grants" to listOf("self:*"),
        "deleted" to deleted, "first_name" to firstName, "last_name" to lastName, "telegram_id" to telegramId,
        "telegram_username" to telegramUsername, "image" to image,
    )
}

internal class Session(val id: String, val user: User, val userAgent: String?, val lastIp: String?) {
    var state = "active"
    val created = System.currentTimeMillis()
    val accessExpires = mutableMapOf<String, Long>()

    fun json() = obj("_id" to id, "state" to state, "user_agent" to (userAgent ?: JsonNull), "last_ip" to (lastIp ?: JsonNull), "created_at" to created)
}

internal fun now(): String = Instant.now().toString()

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is BigDecimal -> JsonPrimitive(v.toPlainString())
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    else -> error("no JSON form for ${v::class}")
}

/** A JSON object; Kotlin nulls are left out, an explicit JsonNull stays. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.filter { it.second != null }.associate { it.first to toJson(it.second) })

/** A page of [items] in the Paginated*Response form, pages counted from 0. */
internal fun page(items: List<Any>, page: Int, limit: Int): JsonObject {
    if (page < 0 || limit < 1) throw ApiError(422, "page must be >= 0 and limit >= 1")
    val from = minOf(page.toLong() * limit, items.size.toLong()).toInt()
    val slice = items.subList(from, minOf(from.toLong() + limit, items.size.toLong()).toInt())
    return obj(
        "items" to slice, "page" to page, "limit" to limit, "has_more" to (from + slice.size < items.size),
        "total_pages" to (items.size + limit - 1) / limit,
    )
}
