// Stand-in backend for local runs and tests: devices, server list (clusters), subscriptions and feature flags.
package stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive

/*
 * Paths chosen here (the app's tree names none); the app's data layer uses the same:
 *   GET    devices               -> [Device]
 *   GET    devices/{id}          -> Device
 *   POST   devices               body {platform, external_uuid, name} -> Device; 409 "device name already exists"
 *                                when another device of the user has that name, 403 "device limit reached"
 *   DELETE devices/{id}          -> the deleted Device
 *   GET    sub/{token}           -> text/plain, one vless:// link per cluster (the subscription's url)
 *   GET    clusters              -> [Cluster {id, name, country, inbounds:[{tag, title}], domain, api_domain}]
 *   GET    subscriptions/default -> {name, url, expires}  (expires: ISO time or null while unpaid)
 *   GET    subscriptions/{name}  -> {name, url, expires}
 *   GET    features/client/features (no bearer) -> {features:[{name, enabled, strategies:[]}]}
 */
internal class AccountArea(private val s: StubServer) {
    private class Device(val id: String, val owner: User, val type: String, val externalUuid: String?, val name: String, val cluster: String) {
        val created = now()
        var online = false
        fun json() = obj(
            "_id" to id, "type" to type, "created" to created, "cluster_name" to cluster, "online" to online,
            "down" to 0L, "up" to 0L, "ips" to emptyList<String>(), "name" to name, "external_uuid" to (externalUuid ?: JsonNull),
        )
    }

    private val devices = mutableListOf<Device>()
    private val subscriptionTokens = mutableMapOf<User, String>()
    val features = linkedMapOf("referral_program" to true, "support_tickets" to true, "telegram_login" to true, "tv_login" to true)
    private val clusters = mutableListOf(
        cluster("nl-1", "Amsterdam", "NL"), cluster("de-1", "Frankfurt", "DE"), cluster("fi-1", "Helsinki", "FI"),
    )

    /** When set, sub/{token} answers this text instead of the link list, as a server that serves a page there. */
    @Volatile var subscriptionPage: String? = null

    fun addCluster(id: String, name: String, country: String) { clusters += cluster(id, name, country) }

    private fun cluster(id: String, name: String, country: String) = obj(
        "id" to id, "name" to name, "country" to country,
        "inbounds" to listOf(obj("tag" to "vless-reality", "title" to "Reality"), obj("tag" to "vless-ws", "title" to "WebSocket")),
        "domain" to "$id.vpn.test", "api_domain" to "api.$id.vpn.test",
    )

    init {
        s.route("GET", "devices") { c -> devices.filter { it.owner === c.user }.map { it.json() } }
        s.route("GET", "devices/{id}") { c -> device(c).json() }
        s.route("POST", "devices") { c ->
            val name = c.need("name").trim().ifEmpty { throw ApiError(422, "name must not be empty") }.take(50)
            val mine = devices.filter { it.owner === c.user }
            if (mine.any { it.name.equals(name, true) }) throw ApiError(409, "device name already exists")
            if (mine.size >= s.deviceLimit) throw ApiError(403, "device limit reached")
            val cluster = clusters[devices.size % clusters.size].getValue("name").jsonPrimitive.content
            Device(s.hex(12), c.user, c.need("platform"), c.str("external_uuid"), name, cluster).also { devices += it }.json()
        }
        s.route("DELETE", "devices/{id}") { c -> device(c).also { devices -= it }.json() }
        s.route("GET", "clusters") { clusters }
        s.route("GET", "subscriptions/{name}") { c ->
            val name = c.param("name")
            if (name != "default") throw ApiError(404, "subscription not found")
            val token = subscriptionTokens.getOrPut(c.user) { s.hex(16) }
            obj("name" to name, "url" to "${s.baseUrl}sub/$token", "expires" to JsonNull)
        }
        // The subscription's link list: one vless:// link per cluster for the token's user.
        s.route("GET", "sub/{token}", auth = false) { c ->
            subscriptionPage?.let { return@route PlainText(it) }
            val user = subscriptionTokens.entries.firstOrNull { it.value == c.param("token") }?.key ?: throw ApiError(404, "subscription not found")
            val uuid = java.util.UUID.nameUUIDFromBytes(user.id.toByteArray())
            PlainText(clusters.joinToString("\n") { cl ->
                val field = { k: String -> cl.getValue(k).jsonPrimitive.content }
                "vless://$uuid@${field("domain")}:443?encryption=none&security=tls&type=tcp#${field("country")}"
            })
        }
        s.route("GET", "features/client/features", auth = false) { c ->
            s.lastFeaturesUser = c.header("UNLEASH-USERID")
            obj("features" to features.map { (name, on) -> obj("name" to name, "enabled" to on, "strategies" to emptyList<Any>()) })
        }
    }

    /** A device [user] signed in elsewhere; answers its id. */
    fun addDevice(user: User, platform: String, name: String, online: Boolean): String =
        Device(s.hex(12), user, platform, null, name, "Amsterdam").also { it.online = online; devices += it }.id

    fun deviceIds(user: User) = devices.filter { it.owner === user }.map { it.id }

    private fun device(c: Call) = devices.firstOrNull { it.id == c.param("id") && it.owner === c.user } ?: throw ApiError(404, "device not found")
}
