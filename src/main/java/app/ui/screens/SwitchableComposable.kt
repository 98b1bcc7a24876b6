/*
 * Dispatches on an integer variant to one of three composables and casts the two untyped arguments
 * to the types that composable expects.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.AuthViewModel

private class SwitchableComposable(
    val variant: Int,
    val argument: Any?,
    val argument2: Any?,
) {
    // One shared restart body; the variant picks which composable is recomposed.
    @Composable
    operator fun invoke() {
        // Any variant other than 0 or 1, including negative values, falls through to LoginScreen.
        when (this.variant) {
            // If an argument has the wrong type, for example a non-String first argument, the cast
            // throws ClassCastException during composition.
            0 -> AutoResizingSubmenuHeaderTitle(argument as String, argument2 as Modifier)
            1 -> ActionButton(argument as () -> Unit, argument2 as Modifier)
            else -> LoginScreen(argument as () -> Unit, argument2 as AuthViewModel)
        }
    }
}
