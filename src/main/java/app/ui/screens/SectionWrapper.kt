/*
 * Holds a HomeViewModel, two callbacks, a string and two flags, and renders SettingsScreen with
 * them in that order inside composition.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.home.HomeViewModel

internal class SectionWrapper(
    private val viewModel: HomeViewModel,
    private val nestedNavController: () -> Unit,
    private val logout: () -> Unit,
    private val enableAdjustment: String,
    private val pipPadding: Boolean,
    private val isChineseLanguage: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so swapping the two callbacks or the two flags would still
        // compile.
        SettingsScreen(
            viewModel,
            nestedNavController,
            logout,
            enableAdjustment,
            pipPadding,
            isChineseLanguage
        )
    }
}
