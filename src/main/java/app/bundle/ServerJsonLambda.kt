/*
 * Holds two callbacks behind one Function1, with kind choosing the body. Kind 0 sets a shared flag
 * and forwards an entry, taking its destination and bundle from the slots and always passing an
 * empty list. Any other kind writes serverName, alpn, fingerprint and a fixed allowInsecure flag
 * into a JSON object.
 */
package app.bundle

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Several lambda bodies in one class; [kind] selects the one that runs. */
class ServerJsonLambda constructor(
    val first: Serializable,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                val navigated: Ref.BooleanRef = first as Ref.BooleanRef
                navigated.element = true
                // A copy of NavController's private addEntryToBackStack call; the navigation library runs its own.
                throw UnsupportedOperationException("NavController-internal back stack call for $entry")
                return Unit
            }
            else -> {
                val build: JsonObjectBuilder = p1 as JsonObjectBuilder
                var sn: String = first as String
                // An empty first falls back to fourth.
                if (sn.length == 0) {
                    sn = fourth as String
                }
                build.put("serverName", sn)
                val alpn: String = second as String
                if (alpn.length > 0) {
                    // HostRuleLambda kind 3 splits the string on commas. For example,
                    // "h2,http/1.1" becomes ["h2", "http/1.1"]. An empty string writes no alpn
                    // key.
                    build.putJsonArray("alpn", HostRuleLambda(alpn, 3) as JsonArrayBuilder.() -> Unit)
                }
                val fp: String = third as String
                if (fp.length > 0) {
                    build.put("fingerprint", fp)
                }
                // allowInsecure is written as false on every call.
                build.put("allowInsecure", false)
                return Unit
            }
        }
    }
}
