/*
 * Chooses between two callbacks by reading the connection state at the moment of the click.
 */
package app.ui.screens

import androidx.compose.runtime.State
import app.home.VpnState
import app.home.ConnectionState

class StateConditionalAction(
    val onMatch: () -> Unit,
    val onMismatch: () -> Unit,
    val stateHolder: State<ConnectionState>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 always runs exactly one callback: onMatch when running, onMismatch for every
            // other state.
            0 -> {
                if (stateHolder.value == VpnState.running) {
                    onMatch()
                } else {
                    onMismatch()
                }
            }
            else -> {
                // Kind 1 runs onMismatch only while starting, and a state other than running or
                // starting runs nothing.
                if (stateHolder.value == VpnState.running) {
                    onMatch()
                } else if (stateHolder.value == VpnState.starting) {
                    onMismatch()
                }
            }
        }
    }
}
