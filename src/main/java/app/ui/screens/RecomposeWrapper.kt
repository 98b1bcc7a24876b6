/*
 * Captures a user, nine callbacks and a modifier at construction and passes them unchanged to
 * userBottomMenuPanel each time Content is composed. All of them are private vals, so they cannot
 * change after the instance is built.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.User

/** Recomposes the user bottom menu panel with the arguments it was first called with. */
private class RecomposeWrapper(
    private val state: User,
    private val onSelectHome: () -> Unit,
    private val onSelectServers: () -> Unit,
    private val onSelectSettings: () -> Unit,
    private val onSelectStats: () -> Unit,
    private val onSelectLogs: () -> Unit,
    private val onSelectAbout: () -> Unit,
    private val onSelectProfile: () -> Unit,
    private val onSelectSupport: () -> Unit,
    private val onOpenPortal: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    fun Content() {
        // Arguments are positional, so their order must match userBottomMenuPanel's parameter
        // list.
        userBottomMenuPanel(
            state, onSelectHome,
            onSelectServers, onSelectSettings,
            onSelectStats, onSelectLogs,
            onSelectAbout, onSelectProfile,
            onSelectSupport, onOpenPortal, modifier
        )
    }
}
