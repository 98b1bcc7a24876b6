/*
 * A restart lambda that re-runs homeScreenSection with its captured view model, three callbacks,
 * content, loading flag, title and enabled flag.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenSectionLambda(
    val viewModel: AuthViewModel,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val onTertiary: () -> Unit,
    val content: Function4<*, *, *, *, *>,
    val isLoading: Boolean,
    val title: String,
    val isEnabled: Boolean,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The invoke argument changed is unused. The captured changedFlags, with the low bit set, go
     * to the callee instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        HomeScreenComponents.homeScreenSection(
            viewModel,
            onPrimary,
            onSecondary,
            onTertiary,
            content,
            isLoading,
            title,
            isEnabled,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
