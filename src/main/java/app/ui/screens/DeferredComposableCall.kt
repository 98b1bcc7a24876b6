package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws one of two marks, selected by [not]: 0 for the themed shield, anything else for the red X. */
fun DeferredComposableCall(
    not: Int,
    paddingValues: Modifier,
    paddingRight: Long
): @Composable () -> Unit = {
    when (not) {
        // Only exactly 0 picks the shield; negative and every other value draw the red X.
        0 -> {
            ThemedShieldMark(paddingValues, paddingRight)
        }
        else -> {
            RedXMark(paddingValues, paddingRight)
        }
    }
}
