/*
 * Holds the home screen's view model, its back, connect, disconnect and refresh callbacks, and the
 * enabled flag. Each invoke calls HomeScreenComponents.HomeScreen again with exactly these stored
 * values, so the rebuilt screen always matches what was captured at construction.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import app.home.HomeViewModel

/**
 * Restart lambda for the home screen composable.
 */
internal class ScreenStateWrapper(
    private val viewModel: HomeViewModel,
    private val onBack: () -> Unit,
    private val onConnect: () -> Unit,
    private val onDisconnect: () -> Unit,
    private val onRefresh: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        HomeScreenComponents.HomeScreen(
            viewModel,
            onBack,
            onConnect,
            onDisconnect,
            onRefresh,
            enabled,
        )
    }
}
