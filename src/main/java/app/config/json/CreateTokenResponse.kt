/*
 * Assembles one JSON config string for the core from a map of server links. The config has fixed
 * log, api, stats and policy blocks, and DNS servers taken either from the caller or from a
 * default block. There are three inbounds: SOCKS on loopback, TUN, and an API inbound on a free
 * port. Outbounds are one per server plus direct and block. Routing sends API traffic to api, and
 * optional LAN and per-country traffic to direct. Everything else goes to a balancer over all
 * server outbounds. vlessOutbound turns each link into that server's outbound, and the tags list
 * ties the outbounds, observatory and balancer selector together.
 */
package app.config.json

import io.ktor.http.Url
import java.net.ServerSocket
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** Builds the core's config from the server links (key -> vless:// link), one outbound "outbound-<key>" each. */
@Suppress("UNCHECKED_CAST")
object CreateTokenResponse {
    @JvmStatic
    fun getUnifiedUrls(
        servers: Map<String, *>,
        dnsServers: String,
        socksPort: Int,
        routingEnabled: Boolean,
        directCountries: List<String>,
        bypassLan: Boolean,
    ): XrayConfigResult {
        // Tags come from the same keys as the outbounds at 179, so the observatory and the
        // balancer selector name exactly the outbounds built there; keys "0" and "1" give
        // "outbound-0" and "outbound-1".
        val tags = servers.keys.map { "outbound-$it" }
        // Binding port 0 makes the system pick a free port; the socket is closed right away and
        // only the number is kept for the API inbound.
        val apiPort = ServerSocket(0).use { it.localPort }
        // The comma list is split and each piece goes through LowercaseTrim; a piece is kept only
        // where NonEmptyCheck yields true. Splitting an empty string still gives one empty piece,
        // so the default DNS block is used only when the filter drops every piece.
        val customDns = dnsServers.split(",").map { ConfigBlocks.LowercaseTrim(it) as String }
            .filter { ConfigBlocks.NonEmptyCheck(it) as Boolean }
        // One sniffing builder is shared by the SOCKS and TUN inbounds so both sniff the same way.
        val sniffing = ConfigBlocks.SniffingEnabled as JsonObjectBuilder.() -> Unit
        val config = buildJsonObject {
            putJsonObject("log", JsonConfigBlock.logBlock)
            putJsonObject("api", JsonConfigBlock.apiBlock)
            putJsonObject("stats", JsonConfigBlock.emptyBlock)
            putJsonObject("policy", JsonConfigBlock.policyBlock)
            // With no custom servers the built-in DNS block is used; otherwise the listed servers
            // are used with queryStrategy UseIP.
            if (customDns.isEmpty()) putJsonObject("dns", JsonConfigBlock.dnsBlock) else putJsonObject("dns") {
                putJsonArray("servers") { customDns.forEach { add(it) } }
                put("queryStrategy", "UseIP")
            }
            putJsonArray("inbounds") {
                addJsonObject {
                    // The SOCKS inbound listens only on loopback, on the port the caller chose.
                    put("tag", "socks-in"); put("listen", "127.0.0.1"); put("port", socksPort); put("protocol", "socks")
                    putJsonObject("settings", ConfigBlocks.NoAuthUdp as JsonObjectBuilder.() -> Unit)
                    putJsonObject("sniffing", sniffing)
                }
                addJsonObject {
                    put("tag", "tun-in"); put("protocol", "tun")
                    putJsonObject("settings", ConfigBlocks.TunInterface as JsonObjectBuilder.() -> Unit)
                    putJsonObject("sniffing", sniffing)
                }
                addJsonObject {
                    // The API inbound listens on the free port found at 149; the first routing
                    // rule sends traffic matched by ConfigBlocks.ApiTag to the outbound tagged
                    // api.
                    put("tag", "api"); put("listen", "127.0.0.1"); put("port", apiPort); put("protocol", "dokodemo-door")
                    putJsonObject("settings", ConfigBlocks.LocalServerConfig as JsonObjectBuilder.() -> Unit)
                }
            }
            putJsonArray("outbounds") {
                // Map values are untyped, so each link goes through toString; a link that ktor's
                // Url cannot parse aborts the whole build.
                servers.forEach { (key, link) -> addJsonObject { vlessOutbound("outbound-$key", link.toString()) } }
                addJsonObject {
                    put("tag", "direct"); put("protocol", "freedom")
                    putJsonObject("streamSettings", JsonConfigBlock.sockoptBlock)
                }
                addJsonObject { put("tag", "block"); put("protocol", "blackhole") }
            }
            // The observatory gets the same tag list, so it probes every server outbound the
            // balancer can choose from.
            putJsonObject("observatory", ObservatoryBlock(tags, 6))
            putJsonObject("routing") {
                // Rules are matched in order and the first match wins: API traffic first, then LAN
                // bypass, then direct countries, and the catch-all balancer rule last. Moving the
                // catch-all earlier would hide the rules after it.
                val rules = buildJsonArray {
                    addJsonObject {
                        put("type", "field"); put("outboundTag", "api")
                        putJsonArray("inboundTag", ConfigBlocks.ApiTag as JsonArrayBuilder.() -> Unit)
                    }
                    if (bypassLan) addJsonObject {
                        put("type", "field"); put("outboundTag", "direct")
                        putJsonArray("ip", ConfigBlocks.PrivateGeoip as JsonArrayBuilder.() -> Unit)
                    }
                    // Country rules are added only when routing is on; one country may add several
                    // rule objects.
                    if (routingEnabled) directCountries.forEach { country ->
                        (ConfigBlocks.CountryRouting(country) as List<JsonObject>).forEach { add(it) }
                    }
                    addJsonObject { put("type", "field"); put("network", "tcp,udp"); put("balancerTag", "balancer") }
                }
                // IPIfNonMatch resolves a domain that matched no rule to an IP and tries the rules
                // again, so geoip-style rules also apply to domain requests.
                put("domainStrategy", "IPIfNonMatch")
                put("rules", rules)
                putJsonArray("balancers") {
                    addJsonObject {
                        put("tag", "balancer")
                        // The balancer chooses among every server outbound, with the strategy
                        // given by LeastPingBalancer.
                        putJsonArray("selector") { tags.forEach { add(it) } }
                        putJsonObject("strategy", ConfigBlocks.LeastPingBalancer as JsonObjectBuilder.() -> Unit)
                    }
                }
            }
        }
        return XrayConfigResult(config.toString())
    }

    /**
     * Fills one outbound from a vless link. The user part becomes the id, and the query parameters
     * fill the stream settings, with empty strings or defaults for those that are missing.
     */
    private fun JsonObjectBuilder.vlessOutbound(tag: String, link: String) {
        val url = Url(link)
        val p = url.parameters
        put("tag", tag)
        put("protocol", "vless")
        // A link without a flow parameter gets an empty flow.
        putJsonObject("settings", VnextBlock(url.host, url.specifiedPort, url.user ?: "", p["flow"] ?: "", 1))
        // StreamSettingsBlock's slots, in order: fingerprint, server name, link parameters, Host header,
        // fallback server name, alpn, path or gRPC service name (its parameter names differ).
        putJsonObject(
            "streamSettings",
            StreamSettingsBlock(
                false, "android", p["type"] ?: "tcp", p["security"] ?: "none", p["fp"] ?: "", p["sni"] ?: "", p,
                p["host"] ?: "", url.host, p["alpn"] ?: "", p["path"] ?: p["serviceName"] ?: "",
            ),
        )
    }
}
