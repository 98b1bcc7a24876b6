/*
 * Draws a stroked shield outline that scales to whatever size the DrawScope has. Every coordinate
 * is a fraction of the width or height, so a non-square canvas stretches the shape instead of
 * letting it keep its proportions.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

internal class DrawStrokedShieldIcon(
    private val strokeColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val w = p1.size.width
        val h = p1.size.height
        // The stroke follows the smaller side, so thin canvases keep it proportionate; for
        // example, 24 by 24 gives 0.13 * 24 = 3.12 pixels.
        val strokeW = min(w, h) * 0.13f
        val path =
            Path().apply {
                // The outline starts at the top centre and runs clockwise. The right side, using
                // 0.61, 0.74 and 0.85 of the width, mirrors the left side, using 0.39, 0.26 and
                // 0.15, about the vertical midline.
                moveTo(w * 0.5f, h * 0.09f)
                cubicTo(w * 0.61f, h * 0.18f, w * 0.74f, h * 0.25f, w * 0.85f, h * 0.29f)
                lineTo(w * 0.85f, h * 0.61f)
                cubicTo(w * 0.85f, h * 0.74f, w * 0.75f, h * 0.86f, w * 0.64f, h * 0.92f)
                lineTo(w * 0.5f, h * 0.99f)
                lineTo(w * 0.36f, h * 0.92f)
                cubicTo(w * 0.25f, h * 0.86f, w * 0.15f, h * 0.74f, w * 0.15f, h * 0.61f)
                lineTo(w * 0.15f, h * 0.29f)
                // The path ends where it began without close(); the round caps overlap there, so
                // the top point shows no gap.
                cubicTo(w * 0.26f, h * 0.25f, w * 0.39f, h * 0.18f, w * 0.5f, h * 0.09f)
            }
        p1.drawPath(
            path = path,
            color = strokeColor,
            style =
                Stroke(
                    width = strokeW,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                ),
        )
    }
}
