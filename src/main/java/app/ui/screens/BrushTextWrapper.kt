/*
 * Holds a string, a brush, a float and composable content, and renders SettingsSectionCard with
 * them in that order when invoked inside composition.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

internal class BrushTextWrapper(
    private val NotificationsScreen: String,
    private val ActionButton: Brush,
    private val DefaultActionButton: Float,
    private val DefaultAppPadding: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SettingsSectionCard(
            NotificationsScreen,
            ActionButton,
            DefaultActionButton,
            DefaultAppPadding
        )
    }
}
