/*
 * Supplies slot content for a login text field, and both kinds read visibleState. The button flips
 * it on each click. The label chooses between two string resources by its value, and reading it
 * during composition makes the label recompose when it changes.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.vless.client.R

/** Login field slots: kind 0 is the visibility toggle button, other kinds the username label. */
private class LoginFieldSlot(
    private val kind: Int,
    private val color: Color,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Keyed on the state object, so the lambda is rebuilt only when a different state
                // is passed in.
                val toggle = remember(visibleState) {
                    { visibleState.value = !visibleState.value }
                }
                IconButton(onClick = toggle) {
                    VisibilityToggleIcon(tint = color, visibleState = visibleState)
                }
            }
            else -> {
                // Username field label.
                Text(
                    stringResource(
                        if (visibleState.value)
                            R.string.username_or_email else R.string.username
                    ),
                    color = color
                )
            }
        }
    }
}
