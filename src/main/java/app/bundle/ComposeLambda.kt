/*
 * Gathers many small callbacks behind one Function1, with kind choosing the body and first and
 * second cast per branch. These include disposable-effect setup (kinds 1, 2, 10, 14) and
 * completion handlers taking a Throwable (3, 5, 7, 8). Others build navigation options (0),
 * headers, a parameter string and proxy settings (4, 6, 9), and handle tabs and toggles (11, 13).
 * The rest are a lazy invoice list (12), focus-driven autofill (15) and a routing JSON block for
 * any other kind. The generic invoke forwards effect and Throwable kinds to the two typed
 * overloads, so each kind's behaviour lives in exactly one branch.
 */
package app.bundle

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.focus.FocusState
import app.home.ToggleOption
import app.models.Invoice
import app.ui.screens.UserInvoicesItem
import app.ui.screens.VpnStateCallback
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** Several lambda bodies in one class; [kind] selects the one that runs. */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Reached for kinds 1, 2, 10 and 14. Kind 14 falls into the else branch, which adds the node
     * to the autofill tree. The value returned is the effect's dispose result.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            1 -> {
                val controller = first as x0.h0_2
                val owner = second as androidx.lifecycle.v_2
                // Work happens only when the owner differs from the stored one. The observer is
                // first passed to the previous owner's lifecycle, if any. Then the stored owner is
                // replaced and the same observer is passed to the new owner's lifecycle, which
                // keeps the order of the two calls fixed.
                if (owner != controller.p) {
                    val previous = controller.p
                    val observer = controller.t
                    previous?.lifecycle?.b(observer)
                    controller.p = owner
                    owner.lifecycle.a(observer)
                }
                return androidx.navigation.compose.y_2()
            }
            2 -> {
                val state = first as State<*>
                val entry = second as androidx.navigation.compose.i_2
                return androidx.navigation.compose.o(1, state, entry)
            }
            10 -> {
                val manager = first as ConnectivityManager
                val callback = VpnStateCallback(manager, second as MutableState<*>)
                // Transport type 4 is NetworkCapabilities.TRANSPORT_VPN.
                val request = NetworkRequest.Builder().addTransportType(4).build()
                // Any exception from registration is swallowed by runCatching. The effect result
                // is still built with the scope, manager and callback.
                runCatching { manager.registerNetworkCallback(request, callback) }
                return androidx.navigation.compose.j_2(scope, manager, callback, 1)
            }
            else -> {
                (first as AutofillTree).plusAssign(second as AutofillNode)
                return androidx.navigation.compose.y_2()
            }
        }
    }

    /**
     * Reached for kinds 3, 5, 7 and 8. All except 5 act only when e is non-null, so a normal
     * completion does nothing there.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            3 -> if (e != null) {
                (first as z4.e_2).k.t(o5.b_2.e)
            }
            5 -> {
                val logger = first as i5.d_2
                val requestLog: String = (second as StringBuilder).toString()
                // Kind 5 ignores e. It trims the collected text, appends it with a newline to
                // logger.b, and only then calls logger.a.
                logger.b.append(requestLog.trim()).append('\n')
                logger.a()
            }
            // Both channels are closed with the same cause, first then second.
            7 -> if (e != null) {
                (first as io.ktor.utils.io.x_2).close(e)
                (second as io.ktor.utils.io.x_2).close(e)
            }
            else -> if (e != null) {
                (first as io.ktor.utils.io.q_2 as io.ktor.utils.io.p_2).h(e)
                (second as io.ktor.utils.io.q_2 as io.ktor.utils.io.p_2).h(e)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as x0.l0_2
                // Both fields of the new builder start at -1 before x0.b_2.h runs on it. The
                // resulting pair is then copied into options.e and options.f, while options.g and
                // options.h are fixed at -1.
                val animBuilder = x0.d_2()
                animBuilder.a = -1
                animBuilder.b = -1
                x0.b_2.h.invoke(animBuilder)
                val options = builder.a
                options.e = animBuilder.a
                options.f = animBuilder.b
                options.g = -1
                options.h = -1
                val destination = first as x0.c0_2
                // Only a destination of type x0.e0_2 triggers the graph work below; any other
                // destination leaves the builder with just the option fields above.
                if (destination is x0.e0_2) {
                    val controller = second as x0.v_2
                    // Nothing to pop when the current destination's parent is in this graph's hierarchy.
                    val iterator = x0.f_2.g(destination).iterator()
                    while (iterator.hasNext()) {
                        val ancestor = iterator.next() as x0.c0_2
                        val current = controller.f()
                        if (ancestor == current?.c) {
                            return Unit
                        }
                    }
                    // Requires the controller to have a graph; otherwise this branch throws
                    // IllegalStateException with the shown message.
                    val graph = controller.c
                        ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    val startId: Int = (x7.o.z1(e7.e0_2.l1(graph.g(graph.l, true), x0.b_2.k)) as x0.c0_2).h
                    // builder.f is reset to false before the popUpTo block runs. Both builder.f
                    // and builder.g are then taken from that block's result.
                    builder.d = startId
                    builder.f = false
                    val popUpTo = x0.q0_2()
                    x0.b_2.i.invoke(popUpTo)
                    builder.f = popUpTo.a
                    builder.g = popUpTo.b
                }
                return Unit
            }
            1 -> return invoke(p1 as DisposableEffectScope)
            2 -> return invoke(p1 as DisposableEffectScope)
            3 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            4 -> {
                val headers = p1 as p5.p_2
                // first and then the result of second.c() are passed to headers.f, always in that
                // order.
                headers.f(first as p5.o)
                headers.f((second as r5.f_2).c())
                return Unit
            }
            5 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            6 -> {
                val parameter = p1 as p5.k_2
                // Produces "name=value" with the name left unchanged. Ordinal 0 transforms the
                // value only when p5.m_2.a accepts it, ordinal 1 always applies p5.m_2.b, and
                // ordinal 2 applies p5.c_2.f. Any other ordinal throws.
                val builder: StringBuilder = StringBuilder().append(parameter.a).append('=')
                val mode = second as q5.a
                var value: String = parameter.b
                when (mode.ordinal) {
                    0 -> {
                        if (p5.m_2.a(value)) {
                            value = p5.m_2.b(value)
                        }
                    }
                    1 -> value = p5.m_2.b(value)
                    2 -> value = p5.c_2.f(value, false)
                    else -> throw b1.c_2()
                }
                return builder.append(value).toString()
            }
            7 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            8 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            9 -> {
                val cfg = p1 as d5.d_2
                val host: String? = first as String?
                if (host != null) {
                    val port: Int? = second as Int?
                    if (port != null) {
                        // A proxy is set only when both host and port are non-null. A port outside
                        // 0 to 65535 makes InetSocketAddress throw IllegalArgumentException. The
                        // previous cfg.b is kept inside the new d5.c_2 rather than discarded.
                        cfg.a = Proxy(Proxy.Type.SOCKS, InetSocketAddress(host, port))
                        val prev = cfg.b
                        cfg.b = d5.c_2(prev as Function1<*, *>)
                    }
                }
                return Unit
            }
            10 -> return invoke(p1 as DisposableEffectScope)
            11 -> {
                val tabIndex: Int = p1 as Int
                val state: MutableState<Int> = second as MutableState<Int>
                state.value = tabIndex
                // The state is updated for every index, but tab 2 skips the callback.
                if (tabIndex != 2) {
                    (first as Function0<*>).invoke()
                }
                return Unit
            }
            12 -> {
                val scope: LazyListScope = p1 as LazyListScope
                val items: List<Invoice> = first as List<Invoice>
                val filter: String? = second as String?
                items.forEach {
                    val id: String? = it.id
                    // The match needs both a filter and an id; if either is null, the item is
                    // never marked.
                    val matches: Boolean = if (filter != null && id != null) {
                        y7.r.Y0(id, filter)
                    } else {
                        false
                    }
                    // Without an id, the key is built from type, host and port. For example,
                    // "vless", "h" and 443 give "vless-h-443". Two invoices sharing an id or the
                    // same triple produce a duplicate key, which a lazy list rejects at runtime.
                    val keyId: String = it.id ?: "${it.type}-${it.host}-${it.port}"
                    scope.item(key = keyId, content = composableLambdaInstance(
                        471959425,
                        true,
                        UserInvoicesItem(it, matches)
                    ))
                }
                return Unit
            }
            13 -> {
                val checked: Boolean = p1 as Boolean
                (first as Function2<Any?, Boolean, Any?>).invoke((second as ToggleOption).key, checked)
                return Unit
            }
            14 -> return invoke(p1 as DisposableEffectScope)
            15 -> {
                val focusState: FocusState = p1 as FocusState
                // Focus requests autofill for the node and losing focus cancels it. A null
                // Autofill turns both into no-ops.
                if (focusState.isFocused) {
                    (first as Autofill?)?.requestAutofillForNode(second as AutofillNode)
                } else {
                    (first as Autofill?)?.cancelAutofillForNode(second as AutofillNode)
                }
                return Unit
            }
            else -> {
                val cfg: JsonObjectBuilder = p1 as JsonObjectBuilder
                // domainStrategy is fixed. rules and balancers are wrapped from the given lists as
                // they are, keeping their order.
                cfg.put("domainStrategy", "IPIfNonMatch")
                cfg.put("rules", JsonArray(first as List<JsonElement>))
                cfg.put("balancers", JsonArray(second as List<JsonElement>))
                return Unit
            }
        }
    }
}
