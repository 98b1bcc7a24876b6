/*
 * Renders the bottom menu panel inside a BoxWithConstraints, as a composable function object that
 * takes the box's scope. Each navigation callback is passed on unchanged, except the portal
 * callback, which is combined with navigator first. The panel's height is capped by the
 * constraints that the scope reports.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import app.models.User

/**
 * menuStyle is a User and is passed straight through as the panel's menuStyle argument; this class
 * reads none of its fields.
 */
internal class BottomMenuSlidePanelContent(
    private val menuStyle: User,
    private val onSelectHome: () -> Unit,
    private val onSelectServers: () -> Unit,
    private val onSelectSettings: () -> Unit,
    private val onSelectStats: () -> Unit,
    private val onSelectLogs: () -> Unit,
    private val onSelectAbout: () -> Unit,
    private val onSelectProfile: () -> Unit,
    private val onSelectSupport: () -> Unit,
    private val navigator: HomeViewModel,
    private val onOpenPortal: () -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val menuStyle = menuStyle
        val onSelectHome = onSelectHome
        val onSelectServers = onSelectServers
        val onSelectSettings = onSelectSettings
        val onSelectStats = onSelectStats
        val onSelectLogs = onSelectLogs
        val onSelectAbout = onSelectAbout
        val onSelectProfile = onSelectProfile
        val onSelectSupport = onSelectSupport
        val navigator = navigator
        // This is the only callback that is not forwarded as given: ActionDispatcher receives
        // navigator, the original onOpenPortal and the fixed argument 2, and the resulting object
        // is what the panel calls.
        val onOpenPortal =
            ActionDispatcher(navigator, onOpenPortal, 2)
        // maxHeight comes from the incoming constraints, so if the box is given less room, the
        // panel's upper bound shrinks on the next composition.
        val maxHeight = scope.maxHeight
        // The panel fills the width and never grows past the available height.
        userBottomMenuPanel(
            menuStyle = menuStyle,
            onSelectHome = onSelectHome,
            onSelectServers = onSelectServers,
            onSelectSettings = onSelectSettings,
            onSelectStats = onSelectStats,
            onSelectLogs = onSelectLogs,
            onSelectAbout = onSelectAbout,
            onSelectProfile = onSelectProfile,
            onSelectSupport = onSelectSupport,
            onOpenPortal = onOpenPortal,
            modifier = Modifier.fillMaxWidth().heightIn(max = maxHeight),
        )
    }
}
