/*
 * Paints one frame of a background: a radial glow over the whole area, four expanding rings around
 * an optional center, then a scatter of faint white dots. Only phase is a State, and it is read
 * inside invoke, so a changing phase is picked up at draw time; all other inputs are fixed per
 * instance. Particle coordinates are fractions of the canvas size and are scaled on each draw.
 */
package app.ui.background

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal class GlowBackgroundDraw(
    private val palette: MeshPalette,
    private val alpha: Float,
    private val center: Offset?,
    private val radius: Float,
    private val particles: List<Offset>,
    private val phase: State<Float>,
    private val dotAlpha: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height

        scope.drawRect(
            brush = Brush.radialGradient(
                colors = listOf(Color.Transparent, palette.glowColor.copy(alpha = palette.glowColor.alpha * alpha)),
                center = Offset(width * 0.5f, height * 0.48f),
                radius = maxOf(width, height) * 0.92f
            )
        )

        // Expanding rings around the center, staggered by phase.
        if (center != null && radius > 0f) {
            val animatedRadius = radius * 1.02f
            val waveEnd = maxOf(width, height) * 0.95f
            // Waves grow to at least 4.8 times the base radius, even on a small canvas.
            val maxWave = max(waveEnd, radius * 4.8f)

            // Each offset gives one wave. For example, phase 0.9 with offset 0.24 gives waveNorm
            // 0.14, alpha 0.86² × 0.28 ≈ 0.21 and stroke 2.4 − 0.168 ≈ 2.23dp. Waves fade and thin
            // as they grow, and the stroke never drops below 1.1dp.
            listOf(0f, 0.24f, 0.48f, 0.72f).forEach { offset ->
                val waveNorm = ((phase.value + offset) % 1f)
                val invFade = 1f - waveNorm
                val waveAlpha = invFade * invFade * 0.28f
                scope.drawCircle(
                    color = palette.particleColor.copy(alpha = waveAlpha),
                    radius = animatedRadius + (maxWave - animatedRadius) * waveNorm,
                    center = center,
                    style = Stroke(width = with(scope) { (2.4f - (waveNorm * 1.2f)).coerceAtLeast(1.1f).dp.toPx() })
                )
            }
        }

        // Every fifth dot (index 0, 5, 10…) is brighter and every fourth is larger. The radii are
        // raw pixels, not dp.
        particles.forEachIndexed { index, particle ->
            val particleX = particle.x * width
            val particleY = particle.y * height
            val particleAlpha = if (index % 5 == 0) dotAlpha * 0.035f else dotAlpha * 0.02f
            scope.drawCircle(
                color = Color.White.copy(alpha = particleAlpha),
                radius = if (index % 4 == 0) 1.1f else 0.8f,
                center = Offset(particleX, particleY)
            )
        }
    }
}
