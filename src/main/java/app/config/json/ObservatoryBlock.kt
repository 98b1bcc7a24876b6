/*
 * Fills either a JSON array with the given strings or an object whose subjectSelector array holds
 * those same strings. The object also gets a fixed probe URL, a five-minute probe interval and
 * concurrency enabled.
 */
package app.config.json

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * mode 0..5 — JsonArray из [items];
 * остальные — JsonObject с subjectSelector / probeURL / probeInterval / enableConcurrency.
 */
internal class ObservatoryBlock(
    private val items: List<String>,
    private val mode: Int,
) : (Any) -> Unit {

    /**
     * Modes 0..5 expect a JsonArrayBuilder and all others a JsonObjectBuilder.
     */
    override fun invoke(target: Any) {
        when (mode) {

            0, 1, 2, 3, 4, 5 -> // JsonArray builders
                fillArray(target as JsonArrayBuilder)
            else -> fillObject(target as JsonObjectBuilder)
        }
    }

    private fun fillObject(block: JsonObjectBuilder) {
        // A new mode 5 instance over the same items fills the nested array, so items ["a","b"]
        // give subjectSelector ["a","b"].
        block.putJsonArray("subjectSelector", ObservatoryBlock(items, 5))  // вложенный массив
        block.put("probeURL", "http://www.google.com/gen_204")
        block.put("probeInterval", "5m")
        block.put("enableConcurrency", true)
    }

    private fun fillArray(block: JsonArrayBuilder) {
        when (mode) {

            // Items are added in list order; an empty list yields an empty array.
            0, 1, 2, 3, 4 -> items.forEach { block.add(it) }
            else -> items.forEach { block.add(it) }
        }
    }
}
