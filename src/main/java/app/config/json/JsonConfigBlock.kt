/*
 * Supplies fixed JSON configuration sections as builder lambdas for kotlinx.serialization. Larger
 * sections nest smaller ones through putJsonObject and putJsonArray: apiBlock uses serviceNames,
 * policyBlock uses policyLevels and systemPolicy, and dnsBlock uses dnsServers. Each lambda writes
 * keys only into the builder it is given, so the caller picks the enclosing key.
 */
package app.config.json

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object JsonConfigBlock {

    val sockoptBlock: (JsonObjectBuilder) -> Unit = {
        it.putJsonObject("sockopt", ConfigBlocks.DefaultMark as JsonObjectBuilder.() -> Unit)
    }

    val logBlock: (JsonObjectBuilder) -> Unit = {
        it.put("loglevel", "warning")
        it.put("access", "/dev/stdout")
        it.put("error", "/dev/stderr")
        it.put("maskSensitive", true)
    }

    val serviceNames: (JsonArrayBuilder) -> Unit = {
        it.add("RoutingService")
        it.add("StatsService")
        it.add("HandlerService")
    }

    /**
     * KeyHolder.secret is read each time this lambda runs, not when this object initialises.
     */
    val apiBlock: (JsonObjectBuilder) -> Unit = {
        it.put("tag", "api")
        it.putJsonArray("services", serviceNames)
        it.put("authToken", KeyHolder.secret)
    }

    val emptyBlock: (JsonObjectBuilder) -> Unit = {}

    val levelZeroPolicy: (JsonObjectBuilder) -> Unit = {
        it.put("statsUserUplink", true)
        it.put("statsUserDownlink", true)
    }

    /**
     * Policy levels are keyed by strings, so level 0 is written under "0".
     */
    val policyLevels: (JsonObjectBuilder) -> Unit = {
        it.putJsonObject("0", levelZeroPolicy)
    }

    val systemPolicy: (JsonObjectBuilder) -> Unit = {
        it.put("statsInboundUplink", true)
        it.put("statsInboundDownlink", true)
    }

    val policyBlock: (JsonObjectBuilder) -> Unit = {
        it.putJsonObject("levels", policyLevels)
        it.putJsonObject("system", systemPolicy)
    }

    val dnsServers: (JsonArrayBuilder) -> Unit = {
        it.add("https+local://dns.cloudflare.com/dns-query")
        it.add("https+local://dns.google/dns-query")
    }

    val dnsBlock: (JsonObjectBuilder) -> Unit = {
        it.putJsonArray("servers", dnsServers)
        it.put("queryStrategy", "UseIP")
    }

    /**
     * Masking with 0xff maps a signed byte to 0..255, so -1 gives "ff" rather than "-1", and
     * padStart turns the "a" from 10 into "0a".
     */
    @JvmField val byteToHex = { byte: Byte ->
        (byte.toInt() and 0xff).toString(16).padStart(2, '0')
    }

}
