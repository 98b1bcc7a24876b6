/*
 * A no-argument callback that stores a fixed string into a MutableState when invoked. Because it
 * writes a Compose state, any composable that reads btnUrl is recomposed with the new value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ValueSetterAction(
    private val value: String,
    private val btnUrl: MutableState<String>,
    private val switchMode: Int,
) : () -> Unit {
    override fun invoke() {
        // All four nested branches perform the same assignment, so switchMode does not change the
        // outcome. For example, switchMode 0 and switchMode 5 both leave btnUrl.value equal to
        // value.
        when (switchMode) {
            0 -> {
                when (switchMode) {
                    0 -> {
                        val value = value
                        val btnUrl = btnUrl
                        btnUrl.value = value
                    }

                    else -> {
                        val value = value
                        val btnUrl = btnUrl
                        btnUrl.value = value
                    }
                }
            }

            else -> {
                when (switchMode) {
                    0 -> {
                        val value = value
                        val btnUrl = btnUrl
                        btnUrl.value = value
                    }

                    else -> {
                        val value = value
                        val btnUrl = btnUrl
                        btnUrl.value = value
                    }
                }
            }
        }
    }
}
