/*
 * Re-enters the user menu section card on recomposition. It passes the captured colors, brushes,
 * modifier and flags straight to HomeScreenComponents.userMenuSectionCard.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

class BrushBoxLambda(
    val colors: UserMenuSection,
    val startBrush: Brush,
    val endBrush: Brush,
    val modifier: Modifier,
    val changedFlags: Int,
    val extraFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed argument is ignored. The captured changedFlags, with the low bit set,
     * are forwarded instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        HomeScreenComponents.userMenuSectionCard(
            colors,
            startBrush,
            endBrush,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            extraFlags,
        )
    }
}
