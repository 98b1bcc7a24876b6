/*
 * Replays a SettingsTileIcon call with a captured vector and tint when invoked as composable
 * content.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class VectorIconContent(
    val vector: ImageVector,
    val tint: Color,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedInt: Int) {
        // The stored changed value gets its lowest bit set before updateChangedFlags, and the
        // changedInt passed in is not used.
        SettingsTileIcon(vector, tint, composer, updateChangedFlags(changed or 1))
    }
}
