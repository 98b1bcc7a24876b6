/*
 * Implements one function object whose mode number picks a small job. The jobs are masking a regex
 * match for logs, normalizing or testing a string, building country routing rules, or filling a
 * kotlinx JSON builder with fixed config values. The companion holds one shared instance per mode,
 * and modes 20 and 28 reuse the mode 19 and 27 instances as nested builders. Every branch casts
 * target, so passing the wrong argument type throws ClassCastException.
 */
package app.config.json

import app.bundle.HostRuleLambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Поведение зависит от [mode]:
 *
 * — 0..11: маскирование совпадения регулярного выражения (MatchResult → строка);
 *
 * — 12..14: преобразование строки (нормализация, проверка на пустоту,
 *   правила маршрутизации по коду страны);
 *
 * — JsonArray (строит JsonArrayBuilder): 19, 24, 25;
 *
 * — JsonObject (строит JsonObjectBuilder): остальные.
 */
internal class ConfigBlocks(private val mode: Int) : (Any?) -> Any? {

    /**
     * Dispatches by mode and returns a String for modes 0..12, a Boolean for 13, a list of two
     * JSON objects for 14 and Unit for the builder modes.
     */
    override fun invoke(target: Any?): Any? = when (mode) {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> mask(target as MatchResult)
        // For example, "  RU " becomes "ru".
        12 -> (target as String).trim().lowercase()
        13 -> (target as String).isNotEmpty()
        14 -> {
            val countryCode = target as String
            // Only "ru" and "ir" become category-prefixed names for the domain rule; any other
            // code, such as "de", is used unchanged.
            val category = when (countryCode) {
                "ru" -> "category-ru"
                "ir" -> "category-ir"
                else -> countryCode
            }
            // Returns two rules sending traffic to the "direct" outbound: the first matches by a
            // domain list and the second by an IP list built from the raw country code.
            listOf(
                buildJsonObject {
                    put("type", "field"); put("outboundTag", "direct")
                    putJsonArray(
                        "domain",
                        HostRuleLambda(category, 1) as JsonArrayBuilder.() -> Unit,
                    )
                },
                buildJsonObject {
                    put("type", "field"); put("outboundTag", "direct")
                    putJsonArray("ip", HostRuleLambda(countryCode, 2) as JsonArrayBuilder.() -> Unit)
                },
            )
        }
        19 -> fillArray(target as JsonArrayBuilder)  // http, tls, quic
        24 -> fillArray(target as JsonArrayBuilder)  // api
        25 -> fillArray(target as JsonArrayBuilder)  // geoip:private

        else -> fillObject(target as JsonObjectBuilder)
    }

    /**
     * Mode 19 yields ["http","tls","quic"], mode 24 yields ["api"] and mode 25 yields
     * ["geoip:private"].
     */
    private fun fillArray(block: JsonArrayBuilder) {
        when (mode) {
            19 -> {
                block.add("http"); block.add("tls"); block.add("quic")
            }

            24 -> block.add("api")
            else -> block.add("geoip:private")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fillObject(block: JsonObjectBuilder) {
        // Modes sharing a branch produce identical output; any mode not listed, including 26 and
        // 29, gets only a mark field set to 255.
        when (mode) {
            15 -> block.put("address", "127.0.0.1")
            16, 17 -> block.put("type", "leastping")
            18 -> {
                block.put("auth", "noauth")
                block.put("udp", true)
            }
            20 -> {
                block.put("enabled", true)
                // Passing the shared mode 19 instance makes destOverride ["http","tls","quic"].
                block.putJsonArray("destOverride", SniffingProtocols as JsonArrayBuilder.() -> Unit)
            }
            21, 23 -> {
                block.put("name", "xray0")
                block.put("MTU", 1500)
            }
            22 -> {
                block.put("name", "vless-tun")
                block.put("MTU", 1500)
            }
            // Range values are written as strings such as "16-32", while the zero limits are
            // numbers.
            27 -> {
                block.put("maxConcurrency", "16-32")
                block.put("maxConnections", 0)
                block.put("cMaxReuseTimes", 0)
                block.put("hMaxRequestTimes", "600-900")
                block.put("hMaxReusableSecs", "1800-3000")
                block.put("hKeepAlivePeriod", 0)
            }

            // Nests the mode 27 fields under xmux.
            28 -> block.putJsonObject("xmux", MuxSettings as JsonObjectBuilder.() -> Unit)
            else -> block.put("mark", 255)
        }
    }

    /**
     * Each branch rebuilds the match from its capture groups and puts a fixed run of asterisks in
     * place of the hidden part, so the regex used with each mode must define the groups its
     * template reads.
     */
    private fun mask(m: MatchResult) = when (mode) {
        MaskBracket.mode -> "[${m.groupValues[1]}:***:${m.groupValues[2]}]"
        MaskColon.mode -> "${m.groupValues[1]}:***:${m.groupValues[2]}"
        MaskStars2.mode -> "${m.groupValues[1]}****${m.groupValues[2]}"
        MaskStars3.mode -> "${m.groupValues[1]}***" + m.groupValues[2]
        VlessMaskUri.mode -> "vless://${m.groupValues[1]}****${m.groupValues[2]}@${m.groupValues[3]}.***.${m.groupValues[4]}${m.groupValues[5]}"
        VlessMaskSimple.mode -> "vless://${m.groupValues[1]}****${m.groupValues[2]}@${m.groupValues[3]}${m.groupValues[4]}"
        MaskBeforeLast.mode, MaskBeforeLastAlt.mode, MaskBeforeLastAlt2.mode -> "${m.groupValues[1]}${m.groupValues[2]}***${m.groupValues[3]}"
        MaskAfterFirst.mode -> "${m.groupValues[1]}***${m.groupValues[2]}${m.groupValues[3]}"
        MaskUuid.mode -> "${m.groupValues[1]}****-****-****-****-****${m.groupValues[2]}"
        else -> {
            // Reached by MaskIp, mode 11: a match starting with any listed prefix is returned
            // whole, otherwise groups "203" and "7" give "203.***.7".
            val ip = m.value
            // адреса с известными префиксами остаются без маскировки
            if ((LogRedactor.LOCAL_ADDRESS_PREFIXES as List<String>).any { ip.startsWith(it) }) ip
            else "${m.groupValues[1]}.***.${m.groupValues[2]}"
        }
    }

    /**
     * One instance per mode; mask compares against their modes, and other code passes them
     * directly as builder lambdas.
     */
    internal companion object {
        val MaskBracket = ConfigBlocks(0)

        val MaskColon = ConfigBlocks(1)
        val MaskStars2 = ConfigBlocks(2)
        val MaskStars3 = ConfigBlocks(3)
        val VlessMaskUri = ConfigBlocks(4)
        val VlessMaskSimple = ConfigBlocks(5)

        val MaskBeforeLast = ConfigBlocks(6)
        val MaskBeforeLastAlt = ConfigBlocks(7)
        val MaskBeforeLastAlt2 = ConfigBlocks(8)
        val MaskAfterFirst = ConfigBlocks(9)
        val MaskUuid = ConfigBlocks(10)
        val MaskIp = ConfigBlocks(11)
        val LowercaseTrim = ConfigBlocks(12)
        val NonEmptyCheck = ConfigBlocks(13)
        val CountryRouting = ConfigBlocks(14)
        val LocalServerConfig = ConfigBlocks(15)
        val LeastPingBalancer = ConfigBlocks(16)
        val LeastPingBalancerAlt = ConfigBlocks(17)
        val NoAuthUdp = ConfigBlocks(18)
        val SniffingProtocols = ConfigBlocks(19)
        val SniffingEnabled = ConfigBlocks(20)
        val TunInterface = ConfigBlocks(21)
        val VlessTunInterface = ConfigBlocks(22)
        val XrayTunInterface = ConfigBlocks(23)
        val ApiTag = ConfigBlocks(24)
        val PrivateGeoip = ConfigBlocks(25)
        val SocketMark = ConfigBlocks(26)
        val MuxSettings = ConfigBlocks(27)
        val XmuxSettings = ConfigBlocks(28)
        val DefaultMark = ConfigBlocks(29)
    }
}
