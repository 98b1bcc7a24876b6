/*
 * Holds every argument of one settings tile and, when invoked with a composer, forwards them to
 * AndroidSettingsScreen.SettingsActionTile. This lets the tile be drawn later as a composable
 * slot.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class StyledIconRowLambda(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val titleColor: Color,
    val subtitleColor: Color,
    val iconColor: Color,
    val brush: Brush,
    val trailingContent: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The incoming $changed is ignored; the stored changedFlags, with bit 0 set, go through
        // updateChangedFlags, and defaultFlags pass through as given.
        AndroidSettingsScreen.SettingsActionTile(
            icon, title, subtitle, onClick, enabled,
            titleColor, subtitleColor, iconColor, brush,
            trailingContent, `$composer`, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
