// Stand-in backend for local runs and tests: sign-in (password, refresh, device code, web code, Telegram) and user.
package stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class AuthArea(private val s: StubServer) {
    private class Code(val value: String, val expires: Long) {
        var user: User? = null
        var telegram: JsonObject? = null
    }

    private val deviceCodes = mutableMapOf<String, Code>()
    private val webCodes = mutableMapOf<String, Code>()
    private val telegramCodes = mutableMapOf<String, Code>()
    private val botSecret = s.hex(32)

    init {
        s.route("POST", "auth/auth.token", auth = false) { c ->
            if (c.needForm("grant_type") != "password") throw ApiError(400, "unsupported grant_type")
            val name = c.needForm("username")
            val user = s.users.firstOrNull { it.username == name || it.email.equals(name, true) && it.email.isNotEmpty() }
            if (user == null || user.password != c.needForm("password")) throw ApiError(401, "invalid username or password")
            s.issueTokens(user, c.ex)
        }
        s.route("POST", "auth/auth.refresh", auth = false) { c ->
            val session = s.refreshTokens.remove(c.need("refresh_token"))?.takeIf { it.state == "active" }
                ?: throw ApiError(401, "invalid refresh token")
            s.newTokens(session)
        }
        s.route("DELETE", "auth/session.end_current") { c ->
            val token = c.header("Authorization")!!.removePrefix("Bearer").trim()
            val session = s.sessions.getValue(token)
            session.state = "ended"
            s.refreshTokens.values.removeAll { it === session }
            session.json()
        }

        s.route("POST", "auth/auth.device_code.request", auth = false) { c ->
            c.need("client_id")
            c.need("client_secret")
            s.lastDeviceCodeRequest = c.body
            newCode(deviceCodes, c, 300, maxTtl = s.maxDeviceCodeTtlSeconds)
        }
        s.route("POST", "auth/auth.device_code.fill") { c ->
            live(deviceCodes, c.need("code")).user = c.user
            true
        }
        s.route("POST", "auth/auth.device_code.token", auth = false) { c ->
            val code = live(deviceCodes, c.need("code"))
            val user = code.user ?: throw ApiError(400, "authorization pending: the code is not filled yet")
            deviceCodes.remove(code.value)
            s.issueTokens(user, c.ex)
        }
        s.route("POST", "auth/auth.web_session_code.request") { c -> newCode(webCodes, c, 120, c.user) }

        s.route("POST", "auth/auth.telegram_code.request", auth = false) { c -> newCode(telegramCodes, c, 300) }
        s.route("POST", "auth/auth.telegram_code.one", auth = false) { c ->
            live(telegramCodes, c.need("code")).telegram ?: throw ApiError(404, "the code is not confirmed yet")
        }
        s.route("POST", "auth/auth.telegram", auth = false) { c ->
            val tg = c.body["telegram"] as? JsonObject ?: throw ApiError(422, "field telegram is required")
            if (tg["hash"]?.jsonPrimitive?.contentOrNull != sign(tg)) throw ApiError(401, "invalid telegram data")
            val id = tg.getValue("id").jsonPrimitive.content.toLong()
            val user = s.users.firstOrNull { it.telegramId == id } ?: run {
                val name = tg["username"]?.jsonPrimitive?.contentOrNull ?: "tg$id"
                s.createUser(if (s.users.any { it.username == name }) "tg$id" else name, s.hex(16), "").also {
                    it.telegramId = id
                    it.telegramUsername = tg["username"]?.jsonPrimitive?.contentOrNull
                    it.firstName = tg["first_name"]?.jsonPrimitive?.contentOrNull
                    it.referrer = s.billing.referrerOf(c.str("referral"))
                }
            }
            s.issueTokens(user, c.ex)
        }
        // Stand-in for the Telegram bot: the user opened the bot link and pressed start.
        s.route("POST", "stub/telegram/confirm", auth = false) { c ->
            confirmTelegram(c.needQ("code"), c.needQ("id").toLongOrNull() ?: throw ApiError(422, "id must be a number"), c.q("username"))
        }

        s.route("GET", "user/user.info") { c -> c.user.json() }
        s.route("POST", "user/user.register", auth = false) { c ->
            s.createUser(c.need("username"), c.need("password"), c.need("email"))
                .also { it.referrer = s.billing.referrerOf(c.str("referral")) }.json()
        }
        s.route("POST", "user/user.update") { c ->
            val u = c.user
            c.str("email")?.let { e ->
                if (s.users.any { it !== u && it.email.equals(e, true) }) throw ApiError(409, "email already exists")
                u.email = e
            }
            c.str("first_name")?.let { u.firstName = it }
            c.str("last_name")?.let { u.lastName = it }
            c.str("telegram_username")?.let { u.telegramUsername = it }
            c.str("language")?.let { u.language = it }
            (c.body["image"] as? JsonObject)?.let { u.image = it }
            u.json()
        }
        s.route("PUT", "user/user.change_password") { c ->
            c.user.password = c.needQ("password").ifEmpty { throw ApiError(422, "password must not be empty") }
            c.user.json()
        }
        s.route("POST", "user/user.send_reset_link", auth = false) { c ->
            val key = c.need("username_or_email")
            s.users.firstOrNull { it.username == key || it.email.equals(key, true) && it.email.isNotEmpty() }
                ?.let { s.resetLinksSent += it.username }
            true
        }
        s.route("POST", "user/user.request_delete") { c ->
            c.user.deleted = c.user.deleted ?: now()
            c.user.json()
        }
    }

    /** Fills a TV's device code as a signed-in phone of [user] would. */
    fun fillDeviceCode(code: String, user: User) {
        live(deviceCodes, code).user = user
    }

    fun confirmTelegram(code: String, id: Long, username: String?): JsonObject {
        val entry = live(telegramCodes, code)
        val data = obj("id" to id, "username" to username, "first_name" to (username ?: "User $id"), "auth_date" to System.currentTimeMillis() / 1000)
        entry.telegram = JsonObject(data + ("hash" to JsonPrimitive(sign(data))))
        return entry.telegram!!
    }

    /** The bot's signature over the sign-in data: HMAC-SHA256 of the sorted `key=value` lines. */
    private fun sign(data: JsonObject): String {
        val text = data.filterKeys { it != "hash" }.filterValues { it is JsonPrimitive && it.contentOrNull != null }
            .toSortedMap().entries.joinToString("\n") { "${it.key}=${it.value.jsonPrimitive.content}" }
        // Telegram's login check keys the HMAC with the SHA-256 digest of the bot token. This stub
        // keys it with the raw bytes of botSecret, taken from s.hex(32) when the area is built, so
        // only hashes made by this same instance (through confirmTelegram) pass at
        // auth/auth.telegram.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(botSecret.toByteArray(), "HmacSHA256")) }
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun newCode(codes: MutableMap<String, Code>, c: Call, defaultTtl: Int, user: User? = null, maxTtl: Int = Int.MAX_VALUE): JsonObject {
        val ttl = minOf(c.str("ttl_seconds")?.toIntOrNull() ?: defaultTtl, maxTtl)
        val value = generateSequence { (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[s.random.nextInt(32)] }.joinToString("") }
            .first { it !in codes }
        codes[value] = Code(value, System.currentTimeMillis() + ttl * 1000L).also { it.user = user }
        return obj("code" to value, "expires_in" to ttl, "scope" to (c.strings("scope") ?: listOf("self:*")))
    }

    private fun live(codes: MutableMap<String, Code>, value: String): Code {
        val code = codes[value] ?: throw ApiError(404, "unknown code")
        if (System.currentTimeMillis() > code.expires) {
            codes.remove(value)
            throw ApiError(410, "the code has expired")
        }
        return code
    }
}
