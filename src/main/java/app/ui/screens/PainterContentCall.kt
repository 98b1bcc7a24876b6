/*
 * Replays one of two composable calls with captured arguments. Kind 0 draws a ReferralStatCard
 * from two strings, and any other kind draws a UserMenuActionTile from a UserMenuAction and a
 * Brush.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

class PainterContentCall(
    val first: Any?,
    val second: Any?,
    val modifier: Modifier,
    val changed: Int,
    val defaultsInt: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedInt: Int) {
        when (kind) {
            // first and second are cast by kind, so arguments of the wrong type throw
            // ClassCastException. The stored changed value gets its lowest bit set before
            // updateChangedFlags.
            0 -> ReferralStatCard(first as String, second as String, modifier, composer, updateChangedFlags(changed or 1), defaultsInt)
            else -> UserMenuActionTile(first as UserMenuAction, second as Brush, modifier, composer, updateChangedFlags(changed or 1), defaultsInt)
        }
    }
}
