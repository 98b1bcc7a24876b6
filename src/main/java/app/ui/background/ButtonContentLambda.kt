/*
 * Chooses, by an integer index, one of several dialog-style button bodies bound to a shared
 * nullable string state. Index 1 displays the state's text, and every other index shows a text
 * button that clears the state to null when clicked.
 */
package app.ui.background

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.screens.HomeScreenComponents
import app.ui.screens.ScreenComposables

class ButtonContentLambda(
    val state: MutableState<String?>,
    val index: Int
) {
    @Composable
    operator fun invoke() {
        // Any index other than 0 through 3, including negatives, falls through to the devices
        // content button.
        when (index) {
            0 -> {
                // Keying `remember` on `state` keeps the same click lambda across recompositions.
                // A new lambda is built only when a different state object is passed in.
                val onClick = remember(state) { { state.value = null } }
                TextButton(onClick = onClick, content = ProfileDialogComposables.dialogButtonContent)
            }
            1 -> {
                val spacing = HomeScreenComponents.spacing
                // A null state value shows the literal "Unknown error" text instead.
                Text(text = state.value ?: "Unknown error")
            }
            2 -> {
                val onClick = remember(state) { { state.value = null } }
                TextButton(onClick = onClick, content = ScreenComposables.profileViewButtonContent)
            }
            3 -> {
                val onClick = remember(state) { { state.value = null } }
                TextButton(onClick = onClick, content = ScreenComposables.bottomMenuButtonContent)
            }
            else -> {
                val onClick = remember(state) { { state.value = null } }
                TextButton(onClick = onClick, content = ScreenComposables.devicesViewButtonContent)
            }
        }
    }
}
