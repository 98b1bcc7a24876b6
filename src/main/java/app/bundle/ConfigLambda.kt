/*
 * Packs four unrelated callbacks behind one Function1. The constructor slots first to fifth are
 * untyped and each branch casts them, so a slot of the wrong type fails only when invoke runs with
 * that kind. Kind 0 sets a shared flag and forwards an entry together with the slice of a list
 * reached since the previous call, tracked through a shared IntRef. Kind 1 records a selected tab
 * and switches the view model's active state. Kind 2 fills a lazy list. Any other kind writes
 * server name, fingerprint, password, short id and spiderX fields into a JSON object.
 */
package app.bundle

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.home.HomeViewModel
import app.main.ListItemAction
import app.ui.screens.ListItemMapper
import app.ui.screens.SelectorLambda
import io.ktor.http.Parameters
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** Several lambda bodies in one class; [kind] selects the one that runs. */
class ConfigLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch returns Unit. The argument p1 is cast to whatever the chosen branch expects, so
     * an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                val navigated: Ref.BooleanRef = first as Ref.BooleanRef
                // Setting the shared BooleanRef lets the code holding the same ref see afterwards
                // that at least one entry was handled.
                navigated.element = true
                val entries = second as List<NavBackStackEntry>
                val index: Int = entries.indexOf(entry)
                // Hands over every entry between the last navigated one and this one.
                var restored: List<NavBackStackEntry>
                if (index != -1) {
                    val lastIndex: Ref.IntRef = third as Ref.IntRef
                    val from: Int = lastIndex.element
                    // For example, with entries [a, b, c, d], lastIndex at 1 and c as the entry,
                    // index is 2. The slice is [b, c] and lastIndex becomes 3, so the next call
                    // starts after c. Entries must therefore arrive in list order: an entry found
                    // before lastIndex makes subList throw IllegalArgumentException.
                    restored = entries.subList(from, index + 1)
                    lastIndex.element = index + 1
                } else {
                    // An entry that is not in the list is forwarded with an empty list, and
                    // lastIndex is left unchanged.
                    restored = emptyList()
                }
                // A copy of NavController's private addEntryToBackStack call; the navigation library runs its own.
                throw UnsupportedOperationException("NavController-internal back stack call for $restored")
                return Unit
            }
            1 -> {
                val it: Int = p1 as Int
                val selectedTab: MutableState<Int> = third as MutableState<Int>
                // The tab is stored before branching, so every index, including unlisted ones,
                // updates the shared state.
                selectedTab.value = it
                when (it) {
                    // Tab 1 deactivates only when the fourth state is true, but always runs the
                    // second callback afterwards.
                    1 -> {
                        if ((fourth as State<Boolean>).value) {
                            (first as HomeViewModel).setActive(false)
                        }
                        (second as Function0<*>).invoke()
                    }
                    2 -> {
                        // Tab 2 can only activate the view model, and only when the fifth state
                        // holds a non-null value. It never deactivates.
                        if ((fifth as State<*>).value != null) {
                            (first as HomeViewModel).setActive(true)
                        }
                    }
                    else -> {
                        if ((fourth as State<Boolean>).value) {
                            (first as HomeViewModel).setActive(false)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val scope: LazyListScope = p1 as LazyListScope
                val items: List<*> = second as List<*>
                // The item count is the list size. The two ListItemMapper instances, in modes 1
                // and 2, supply the per-index key and content type. The composable content carries
                // the list, the current string, both callbacks and the selection set. This is the
                // branch built by the secondary constructor.
                scope.items(items.size, ListItemMapper(SelectorLambda.NOTIFICATION_KEY, items, 1) as (Int) -> Any, ListItemMapper(SelectorLambda.NOOP_5, items, 2), composableLambdaInstance(
                    -632812321,
                    true,
                    ListItemAction(
                        items,
                        first as String,
                        third as Function1<*, *>,
                        fourth as Function1<*, *>,
                        fifth as Set<*>,
                        1
                    )
                ) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            else -> {
                val build: JsonObjectBuilder = p1 as JsonObjectBuilder
                build.put("show", false)
                val fp: String = first as String
                // The fingerprint is omitted when empty rather than written as an empty string.
                if (fp.length > 0) {
                    build.put("fingerprint", fp)
                }
                val cust: String = second as String
                val serverName: String = fourth as String
                val host: String = fifth as String
                // Fallback order is second, then fourth, then fifth. For example, second "" and
                // fourth "srv" give "srv" whatever fifth holds.
                val sn: String = if (cust.length != 0) cust else if (serverName.length != 0) serverName else host
                build.put("serverName", sn)
                val param = third as Parameters
                // A non-empty pbk value takes precedence over the password parameter.
                var pw: String? = param["pbk"]
                // For example, pbk "" becomes null, password "x" is read and "x" is written. If
                // both are missing or empty, the result is "" and no password key is added.
                if (pw == null || pw.length <= 0) pw = null
                if (pw == null) pw = param["password"]
                if (pw != null && pw.length <= 0) pw = null
                val safePw: String = if (pw != null) pw else ""
                if (safePw.length > 0) {
                    build.put("password", safePw)
                }
                var sid: String? = param["sid"]
                // A missing sid is treated as empty, so shortId is omitted.
                if (sid == null) sid = ""
                if (sid.length > 0) {
                    build.put("shortId", sid)
                }
                val spx: String? = param["spx"]
                // spiderX is always written, as "" when absent, unlike the other optional fields.
                build.put("spiderX", if (spx != null) spx else "")
                return Unit
            }
        }
    }

    /**
     * Places current in first and items in second, and fixes kind to 2, matching the casts in the
     * kind 2 branch.
     */
    constructor(items: List<*>, current: String, onClick: Function1<*, *>, onToggle: Function1<*, *>, selection: Set<*>) : this(current, items, onClick, onToggle, selection, 2)

}
