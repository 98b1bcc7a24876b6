package app.flow

import io.ktor.utils.io.u_2
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import u5.j_2
import u5.k_2

/**
 * Decodes the channel content with each emitted converter (kind 0: [j_2],
 * otherwise [k_2]) and forwards the result downstream.
 */
class DecodingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val charset: Charset,
    val typeInfo: b6.a,
    val channel: u_2,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any kind other than 0 uses k_2; a value of the other type throws ClassCastException.
        val result = when (kind) {
            0 -> (value as j_2).a(charset, typeInfo, channel)
            else -> (value as k_2).b(charset, typeInfo, channel)
        }
        // Every decoded result is forwarded, null included.
        downstream.emit(result)
    }
}
