/*
 * Serves as a no-argument click handler whose behavior is picked by mode. Modes 0 and 1 hide
 * primaryState and clear secondaryState; every other mode counts taps instead.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StateUpdateAction(
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Both modes hide primaryState through HomeScreenComponents.setVisible before setting
            // secondaryState to null.
            0, 1 -> {
                HomeScreenComponents.setVisible(primaryState, false)
                secondaryState.value = null
            }
            else -> {
                // Counts taps; the tenth one resets the counter and raises the flag.
                primaryState.value = (primaryState.value as Number).toInt() + 1
                // primaryState must hold a Number or the casts throw; for example, at 9 a tap
                // makes 10, which resets it to 0 and sets secondaryState to true.
                if ((primaryState.value as Number).toInt() >= 10) {
                    primaryState.value = 0
                    secondaryState.value = true
                }
            }
        }
    }
}
