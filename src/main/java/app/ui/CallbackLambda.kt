/*
 * Writes the xhttp transport settings into a JSON builder. Path and host come from the
 * constructor, mode comes from the link parameters.
 */
package app.ui

import app.config.json.ConfigBlocks
import io.ktor.http.Parameters
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Fills streamSettings.xhttpSettings: path, Host, the link's mode (auto when absent) and the xmux limits. */
class CallbackLambda(
    private val path: String,
    private val host: String,
    private val params: Parameters,
    private val kind: Int,
) : (JsonObjectBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(block: JsonObjectBuilder) {
        block.put("path", path)
        // An empty host is left out, not written as an empty string.
        if (host.isNotEmpty()) block.put("host", host)
        block.put("mode", params["mode"] ?: "auto")
        // XmuxSettings is cast to a builder block that fills the nested extra object.
        block.putJsonObject("extra", ConfigBlocks.XmuxSettings as JsonObjectBuilder.() -> Unit)
    }
}
