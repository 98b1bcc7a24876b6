/*
 * Stores a gesture's offset and zoom into two Compose states. Both kinds make the same two writes,
 * offset first and then zoom.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class OffsetStateUpdater(
    val offsetState: MutableState<Offset>,
    val zoomState: MutableState<Float>,
    val kind: Int
) : (Offset, Float) -> Unit {
    /**
     * Values are written exactly as received, with no clamping of zoom or offset.
     */
    override fun invoke(offset: Offset, zoom: Float) {
        val offset2 = offset
        val zoom2 = zoom
        when (kind) {
            0 -> {
                offsetState.value = offset2
                zoomState.value = zoom2
            }
            else -> {
                offsetState.value = offset2
                zoomState.value = zoom2
            }
        }
    }
}
