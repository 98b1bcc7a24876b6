/*
 * Builds a vnext server entry or the settings object that encloses it, by recursing into itself. A
 * non-zero mode writes the vnext array by passing a mode 0 copy of its own fields. Mode 0 appends
 * one entry with address, port and a users array filled by UserWsBlock mode 0.
 */
package app.config.json

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * mode 0      — JsonArrayBuilder  → один элемент vnext (address / port / users)
 * остальные   — JsonObjectBuilder → поля vnext / routePassthrough / defaultRouteHops
 */
class VnextBlock(
    private val address: String,
    private val port: Int,
    private val userId: String,
    private val flow: String,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(target: Any) {
        when (mode) {

            0 -> (target as JsonArrayBuilder).addJsonObject {
                put("address", address)
                put("port", port)

                // The user entry takes userId as its id and flow as its flow value.
                putJsonArray("users", UserWsBlock(userId, 0, flow))

            }

            else -> (target as JsonObjectBuilder).let { block ->
                block.putJsonArray(VnextArrays, VnextBlock(address, port, userId, flow, 0))
                block.put(RoutePassthrough, true)
                block.put(DefaultRouteHops, 3)

            }
        }
    }
}

@Suppress("SpellCheckingInspection")
private val VnextArrays = "vnext"

@Suppress("SpellCheckingInspection")
private val RoutePassthrough = "routePassthrough"

@Suppress("SpellCheckingInspection")
private val DefaultRouteHops = "defaultRouteHops"
