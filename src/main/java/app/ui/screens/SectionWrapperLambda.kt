/*
 * Keeps the size, modifier and two colors for one BrandLogo call and replays them as a
 * two-argument (Composer, Int) function.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

// Re-runs BrandLogo with the captured arguments when its scope recomposes.
class SectionWrapperLambda(val size: Float, val modifier: Modifier, val tint: Color, val trackColor: Color, val flags: Int, val defaults: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // size is a plain Float, not a Dp, and is passed through unchanged.
        BrandLogo(
            size = size,
            modifier = modifier,
            tint = tint,
            trackColor = trackColor
        )
    }
}
