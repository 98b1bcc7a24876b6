/*
 * Routes each text change into two Compose states, and kind decides how the second state follows.
 * Kind 0 copies the text into both states, and any other kind sets the first and nulls a non-null
 * second. An instance can be passed directly as a text field's onValueChange.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    private val primaryState: MutableState<String>,
    private val secondaryState: MutableState<String?>,
    private val kind: Int
) : (String) -> Unit {
    private fun applyText(text: String) {
        when (kind) {
            0 -> {
                val temp = text
                primaryState.value = temp
                secondaryState.value = temp
            }
            // Other kinds clear the secondary value once the text changes
            1, 2 -> {
                primaryState.value = text
                if (secondaryState.value !== null) {
                    secondaryState.value = null;
                }
            }
            else -> {
                primaryState.value = text
                if (secondaryState.value !== null) {
                    secondaryState.value = null;
                }
            }
        }
    }

    override fun invoke(value: String) {
        applyText(value)
    }
}
