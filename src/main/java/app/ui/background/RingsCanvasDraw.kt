/*
 * Draws three drifting rings per frame by calling drawBlobs once per ring. Each ring is centered
 * at the point blobOffset derives from the canvas size and that ring's offsets. All 24 animated
 * values are State objects read inside invoke, so they are picked up at draw time. Ring sizes
 * scale from a common base radius, and each ring's palette alpha is multiplied by alphaScale.
 * Rings are drawn in order 1, 2, 3, so later ones paint over earlier ones.
 */
package app.ui.background

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class RingsCanvasDraw(
    private val colors: MeshPalette,
    private val alphaScale: Float,
    private val ring1OffsetX: State<Float>,
    private val ring1OffsetY: State<Float>,
    private val ring1Size: State<Float>,
    private val ring1Stroke: State<Float>,
    private val ring1StartAngle: State<Float>,
    private val ring1SweepAngle: State<Float>,
    private val ring1ArcShiftPrimary: State<Float>,
    private val ring1ArcShiftSecondary: State<Float>,
    private val ring2OffsetX: State<Float>,
    private val ring2OffsetY: State<Float>,
    private val ring2Size: State<Float>,
    private val ring2Stroke: State<Float>,
    private val ring2StartAngle: State<Float>,
    private val ring2SweepAngle: State<Float>,
    private val ring2ArcShiftPrimary: State<Float>,
    private val ring2ArcShiftSecondary: State<Float>,
    private val ring3OffsetX: State<Float>,
    private val ring3OffsetY: State<Float>,
    private val ring3Size: State<Float>,
    private val ring3Stroke: State<Float>,
    private val ring3StartAngle: State<Float>,
    private val ring3SweepAngle: State<Float>,
    private val ring3ArcShiftPrimary: State<Float>,
    private val ring3ArcShiftSecondary: State<Float>,
) : (DrawScope) -> Unit {
    /**
     * In each call the last two arguments are positional and fill the drawBlobs parameters that
     * follow baseSweepAngle, in order, so primary must stay before secondary.
     */
    override fun invoke(scope: DrawScope) {
        // The base radius is 0.58 of the smaller side. For example, a 1000×600 canvas gives 348,
        // so at size 1.0 ring 2 gets 348 × 0.92 ≈ 320 and ring 3 gets 348 × 0.84 ≈ 292.
        val ringRadius = scope.size.minDimension * 0.58f

        // First ring.
        scope.drawBlobs(
            center = blobOffset(
                width = scope.size.width,
                height = scope.size.height,
                offsetX = ring1OffsetX.value,
                offsetY = ring1OffsetY.value,
            ),
            radius = ring1Size.value * ringRadius,
            strokeMultiplier = ring1Stroke.value,
            color = colors.ring1Color.copy(alpha = colors.ring1Color.alpha * alphaScale),
            baseStartAngle = ring1StartAngle.value,
            baseSweepAngle = ring1SweepAngle.value,
            ring1ArcShiftPrimary.value,
            ring1ArcShiftSecondary.value,
        )

        // Second ring, slightly smaller.
        scope.drawBlobs(
            center = blobOffset(
                width = scope.size.width,
                height = scope.size.height,
                offsetX = ring2OffsetX.value,
                offsetY = ring2OffsetY.value,
            ),
            radius = ring2Size.value * (0.92f * ringRadius),
            strokeMultiplier = ring2Stroke.value,
            color = colors.ring2Color.copy(alpha = colors.ring2Color.alpha * alphaScale),
            baseStartAngle = ring2StartAngle.value,
            baseSweepAngle = ring2SweepAngle.value,
            ring2ArcShiftPrimary.value,
            ring2ArcShiftSecondary.value,
        )

        // Third ring, the smallest.
        scope.drawBlobs(
            center = blobOffset(
                width = scope.size.width,
                height = scope.size.height,
                offsetX = ring3OffsetX.value,
                offsetY = ring3OffsetY.value,
            ),
            radius = ring3Size.value * (ringRadius * 0.84f),
            strokeMultiplier = ring3Stroke.value,
            color = colors.ring3Color.copy(alpha = colors.ring3Color.alpha * alphaScale),
            baseStartAngle = ring3StartAngle.value,
            baseSweepAngle = ring3SweepAngle.value,
            ring3ArcShiftPrimary.value,
            ring3ArcShiftSecondary.value,
        )
    }
}
