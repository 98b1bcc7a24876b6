/*
 * Strokes a symmetric shield outline scaled to the drawing area. Each path point is a fraction of
 * the width or height, so a non-square area stretches the shape. Stroke width follows the shorter
 * side and uses rounded caps and joins.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

/**
 * Рисует контур стилизованного щита.
 *
 * @property iconColor цвет обводки.
 */
class ShieldIconDrawer(private val iconColor: Color) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // The stroke is 13% of the shorter side, so a 24×30 area gives a 3.12 px stroke.
        val strokeWidth = min(width, height) * 0.13f
        val shieldPath = Path().apply {
            // The path starts at the top centre and runs down the right side to the bottom point
            // at 99% of the height. It then mirrors back up the left side to the start, using x
            // values symmetric about 0.5.
            moveTo(width * 0.5f, height * 0.09f)
            cubicTo(width * 0.61f, height * 0.18f, width * 0.74f, height * 0.25f, width * 0.85f, height * 0.29f)
            lineTo(width * 0.85f, height * 0.61f)
            cubicTo(width * 0.85f, height * 0.74f, width * 0.75f, height * 0.86f, width * 0.64f, height * 0.92f)
            lineTo(width * 0.5f, height * 0.99f)
            lineTo(width * 0.36f, height * 0.92f)
            cubicTo(width * 0.25f, height * 0.86f, width * 0.15f, height * 0.74f, width * 0.15f, height * 0.61f)
            lineTo(width * 0.15f, height * 0.29f)
            cubicTo(width * 0.26f, height * 0.25f, width * 0.39f, height * 0.18f, width * 0.5f, height * 0.09f)
        }
        scope.drawPath(
            path = shieldPath,
            color = iconColor,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
    }
}
