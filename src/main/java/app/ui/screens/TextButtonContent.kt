/*
 * Builds one of two text buttons for a home view model dialog. Branch 0 gives the dismiss label
 * with action code 0, and any other branch gives the confirm label with action code 2. Both go
 * through DispatchAction and share the same dialog state.
 */
package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.home.HomeViewModel

/**
 * Text button dispatching an action on the home view model.
 */
internal class TextButtonContent(
    private val viewModel: HomeViewModel,
    private val dialogState: MutableState<Boolean>,
    private val branch: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        when (branch) {
            0 -> TextButton(onClick = DispatchAction(viewModel, dialogState, 0), content = ButtonStyles.dismissButtonLabel)
            else -> TextButton(onClick = DispatchAction(viewModel, dialogState, 2), content = ButtonStyles.confirmButtonLabel)
        }
    }
}
