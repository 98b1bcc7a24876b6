/*
 * Fills a dotColor circle centred in the drawing area, with its diameter equal to the shorter
 * side; for example, a 10×6 area gives radius 3.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.min

class CircleDotDrawer(private val dotColor: Color) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            color = dotColor,
            radius = min(scope.size.width, scope.size.height) / 2f
        )
    }
}
