/*
 * Serves two builder roles selected by mode and reads its two strings differently in each. Mode 0
 * appends a user object to an array with encryption "none", and any other mode fills a websocket
 * settings object with a path and optional headers.
 */
package app.config.json

import app.bundle.HostRuleLambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Единый блок с переключаемым поведением:
 *
 *   mode 0 — JsonArray → vnext.users[]:
 *             id / encryption="none" / flow
 *
 *   остальные — JsonObject → streamSettings.wsSettings:
 *             path / headers
 */
internal class UserWsBlock(private val idOrPath: String, private val mode: Int, private val flowOrHeaders: String) : (Any) -> Unit {

    override fun invoke(target: Any) {
        when (mode) {
            0 -> (target as JsonArrayBuilder).addJsonObject { // vnext.users[]
                        put("id", idOrPath); put("encryption", "none"); put("flow", flowOrHeaders)
                    }

            else -> (target as JsonObjectBuilder).let { block -> // streamSettings.wsSettings
                        block.put("path", idOrPath)
                        // Headers are added only when the second string is non-empty, so an empty
                        // value leaves wsSettings with just the path.
                        if (flowOrHeaders.isNotEmpty()) block.putJsonObject("headers", HostRuleLambda(flowOrHeaders, 4) as JsonObjectBuilder.() -> Unit)
                    }
        }
    }
}
