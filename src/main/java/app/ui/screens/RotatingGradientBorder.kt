/*
 * Paints a rounded-rectangle outline with a sweep gradient whose coloured arc moves with
 * rotationAngle. Only a band about a quarter of the sweep wide is coloured; the rest stays
 * transparent.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class RotatingGradientBorder(
    private val startColor: Color,
    private val endColor: Color,
    private val cornerRadius: Float,
    private val strokeWidth: Float,
    private val rotationAngle: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Maps degrees to a 0..1 sweep fraction: 90° gives 0.25, so colour runs from 0.251 to 0.4
        // and fades out at 0.5.
        val progress = rotationAngle.value / 360f

        scope.drawRoundRect(
            brush = Brush.sweepGradient(
                colorStops = arrayOf(
                    0f to Color.Transparent,
                    progress.coerceIn(0f, 0.99f) to Color.Transparent,
                    (progress + 0.001f).coerceIn(0f, 1f) to startColor,
                    (progress + 0.15f).coerceIn(0f, 1f) to endColor,
                    (progress + 0.25f).coerceIn(0f, 1f) to Color.Transparent,
                    1f to Color.Transparent
                )
            ),
            cornerRadius = CornerRadius(cornerRadius),
            style = Stroke(strokeWidth)
        )
    }
}
