/*
 * Wraps one string for small builders and checks. Kind 0 compares the string with the argument.
 * Kinds 1 to 3 add array entries through addEntries. Kinds 4 and 5 put Host or serviceName. Any
 * other kind concatenates the value in front of the argument.
 */
package app.bundle

import java.util.Locale
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

/** Several lambda bodies over one string value; [kind] selects the one that runs. */
class HostRuleLambda(
    val value: String,
    val kind: Int
) : Function1<Any?, Any?> {
    fun addEntries(build: JsonArrayBuilder) {
        when (kind) {
            1 -> {
                // For example, "cn" adds "geosite:cn", without changing case.
                build.add("geosite:" + value)
            }
            2 -> {
                // For example, "cn" adds "geoip:CN". Locale.ROOT keeps uppercasing independent of
                // the device language.
                build.add("geoip:" + value.uppercase(Locale.ROOT))
            }
            else -> {
                // split keeps empty pieces. "a,,b" adds "a", "" and "b", and an empty value adds
                // one empty entry.
                val list: List<String> = value.split(",")
                list.forEach { build.add(it) }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null argument yields false, because value is never null.
            0 -> return value == (p1 as String?)
            1 -> {
                addEntries(p1 as JsonArrayBuilder)
                return Unit
            }
            2 -> {
                addEntries(p1 as JsonArrayBuilder)
                return Unit
            }
            3 -> {
                addEntries(p1 as JsonArrayBuilder)
                return Unit
            }
            4 -> {
                val org: JsonObjectBuilder = p1 as JsonObjectBuilder
                org.put("Host", value)
                return Unit
            }
            5 -> {
                val build: JsonObjectBuilder = p1 as JsonObjectBuilder
                build.put("serviceName", value)
                return Unit
            }
            else -> return value + (p1 as String)
        }
    }

}
