/*
 * Paints one glow circle centred on the drawing area, with a gradient whose centre and radius
 * match the circle's own, so the colours run from its middle out to its edge.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a radial-gradient glow circle filling the canvas. */
private class CircleGlowDrawer : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any argument that is not a DrawScope throws ClassCastException.
        val draw = result as DrawScope
        val centre = Offset(
            draw.size.width / 2f,
            draw.size.height / 2f
        )
        // The shorter side sets the size, so a 300×200 area gives radius 100.
        val radius = draw.size.minDimension / 2f
        draw.drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    Color(0x4D00D4FF),
                    Color(0x330A2A4D),
                    Color(0x66040A18)
                ),
                center = centre,
                radius = radius
            ),
            radius = radius,
            center = centre
        )
    }

    companion object {
        val DEFAULT = CircleGlowDrawer()
    }
}
