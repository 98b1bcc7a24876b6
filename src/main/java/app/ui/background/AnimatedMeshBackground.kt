/*
 * Paints an animated, state-tinted backdrop in three stacked layers: a vertical three-colour
 * gradient, a blurred canvas of three drifting blob clusters, and a sharp canvas of expanding
 * rings, a radial glow and a fixed star field. MeshBackground picks one MeshPalette, from the
 * variant if one is given and otherwise from the connection status. It drives 25 infinite float
 * animations from a single transition and feeds their values into blobOffset and drawBlobs on each
 * frame. drawBlobs pushes a rotate-and-stretch transform, draws five soft circles through
 * drawBlob, then pops it. TV devices get a larger blur and lower alphas.
 */
package app.ui.background

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlin.random.Random

/**
 * Composes the background; the caller's modifier sizes the Box, and both canvases fill it.
 * dynamicBlobCenter and dynamicBlobRadiusPx let the caller place and size the ring glow; a null
 * centre, or a radius of zero or less, falls back to a default position and size. Animated values
 * are read only inside the draw lambdas, so each frame redraws the canvases without recomposing.
 */
@Composable
internal fun MeshBackground(
    state: ConnectionStatus,
    modifier: Modifier = Modifier,
    dynamicBlobCenter: Offset? = null,
    dynamicBlobRadiusPx: Float = 0f,
    backgroundVariant: MeshVariant? = null,
) {
    // Masks uiMode down to its type bits so that night-mode and other flags packed into the same
    // int do not affect the TV check.
    val isTelevision = (LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_TYPE_MASK) ==
        android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
    // On TV the blobs are blurred much more and every layer is dimmed: blob colours to 62%, ring
    // and glow alphas to 78%, and star alphas to 55%.
    val blurRadius = if (isTelevision) 168.dp else 92.dp
    val canvasAlphaMultiplier = if (isTelevision) 0.62f else 1f
    val glowAlphaMultiplier = if (isTelevision) 0.78f else 1f
    val dotAlphaMultiplier = if (isTelevision) 0.55f else 1f
    // An explicit backgroundVariant wins over the connection state; the status chooses the palette
    // only when the variant is null. Both whens are used as values with no else branch, so a new
    // MeshVariant or ConnectionStatus value needs its own branch here.
    val palette = when (backgroundVariant) {
        MeshVariant.FestivalRed -> MeshPalette(
            a = Color(0xFF14737E),
            b = Color(0xFF18508A),
            c = Color(0xFF082B5F),
            blobA = Color(0xB00A3526),
            blobB = Color(0x9D092F22),
            blobC = Color(0x8B08291E),
            ring = Color(0xC0030514),
            spark = Color(0x66A0D6F5),
        )
        MeshVariant.AuroraGreen -> MeshPalette(
            a = Color(0xFF2E9BC0),
            b = Color(0xFF2A72C2),
            c = Color(0xFF1A4B9A),
            blobA = Color(0xB30E3F2D),
            blobB = Color(0xA00D3828),
            blobC = Color(0x8E0B3123),
            ring = Color(0xA9051028),
            spark = Color(0x88BFE7FF),
        )

        null -> when (state) {
            ConnectionStatus.DISCONNECTED -> MeshPalette(
                a = Color(0xFF0E5C69),
                b = Color(0xFF123F7B),
                c = Color(0xFF061C4E),
                blobA = Color(0x9A08261B),
                blobB = Color(0x83062018),
                blobC = Color(0x73051A15),
                ring = Color(0xCE030718),
                spark = Color(0x5C850407),
            )

            ConnectionStatus.CONNECTING -> MeshPalette(
                a = Color(0xFF116775),
                b = Color(0xFF144784),
                c = Color(0xFF07235A),
                blobA = Color(0xA6082E20),
                blobB = Color(0x9207281C),
                blobC = Color(0x82062219),
                ring = Color(0xC8030616),
                spark = Color(0x6090C6EC),
            )

            ConnectionStatus.CONNECTED -> MeshPalette(
                a = Color(0xFF14737E),
                b = Color(0xFF18508A),
                c = Color(0xFF082B5F),
                blobA = Color(0xB00A3526),
                blobB = Color(0x9D092F22),
                blobC = Color(0x8B08291E),
                ring = Color(0xC0030514),
                spark = Color(0x66A0D6F5),
            )
        }
    }

    // All animations share one infinite transition. Each blob property has its own period, between
    // 15.5 s and 31.8 s, and RepeatMode.Reverse makes each one ping-pong between its bounds, so
    // the mismatched periods keep the blobs from moving visibly in step. Position bounds run past
    // 0..1, so blobOffset can place blob centres partly outside the shorter-side square.
    val transition = rememberInfiniteTransition(label = "vless_mesh_background")
    val blob1X = transition.animateFloat(-0.36f, 1.28f, infiniteRepeatable(tween(23000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_x")
    val blob1Y = transition.animateFloat(-0.24f, 1.26f, infiniteRepeatable(tween(29000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_y")
    val blob1Scale = transition.animateFloat(1.0f, 1.20f, infiniteRepeatable(tween(16000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_scale")
    val blob1Rotation = transition.animateFloat(-10f, 22f, infiniteRepeatable(tween(24000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_rotation")
    val blob1StretchX = transition.animateFloat(0.72f, 1.78f, infiniteRepeatable(tween(18000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_stretch_x")
    val blob1StretchY = transition.animateFloat(1.72f, 0.68f, infiniteRepeatable(tween(21000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_stretch_y")
    val blob1WobbleX = transition.animateFloat(-1f, 1f, infiniteRepeatable(tween(15500, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_wobble_x")
    val blob1WobbleY = transition.animateFloat(1f, -1f, infiniteRepeatable(tween(18700, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_1_wobble_y")
    val blob2X = transition.animateFloat(1.30f, -0.30f, infiniteRepeatable(tween(25000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_x")
    val blob2Y = transition.animateFloat(-0.16f, 1.18f, infiniteRepeatable(tween(24500, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_y")
    val blob2Scale = transition.animateFloat(0.95f, 1.18f, infiniteRepeatable(tween(19000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_scale")
    val blob2Rotation = transition.animateFloat(12f, -18f, infiniteRepeatable(tween(21000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_rotation")
    val blob2StretchX = transition.animateFloat(1.70f, 0.66f, infiniteRepeatable(tween(19500, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_stretch_x")
    val blob2StretchY = transition.animateFloat(0.64f, 1.82f, infiniteRepeatable(tween(17300, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_stretch_y")
    val blob2WobbleX = transition.animateFloat(1f, -1f, infiniteRepeatable(tween(16200, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_wobble_x")
    val blob2WobbleY = transition.animateFloat(-1f, 1f, infiniteRepeatable(tween(20800, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_2_wobble_y")
    val blob3X = transition.animateFloat(-0.28f, 1.34f, infiniteRepeatable(tween(31800, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_x")
    val blob3Y = transition.animateFloat(1.32f, -0.24f, infiniteRepeatable(tween(28400, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_y")
    val blob3Scale = transition.animateFloat(1.02f, 1.22f, infiniteRepeatable(tween(20000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_scale")
    val blob3Rotation = transition.animateFloat(-16f, 14f, infiniteRepeatable(tween(23000, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_rotation")
    val blob3StretchX = transition.animateFloat(0.70f, 1.84f, infiniteRepeatable(tween(22300, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_stretch_x")
    val blob3StretchY = transition.animateFloat(1.84f, 0.64f, infiniteRepeatable(tween(24400, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_stretch_y")
    val blob3WobbleX = transition.animateFloat(-1f, 1f, infiniteRepeatable(tween(17800, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_wobble_x")
    val blob3WobbleY = transition.animateFloat(1f, -1f, infiniteRepeatable(tween(21400, easing = LinearEasing), RepeatMode.Reverse), "vless_blob_3_wobble_y")
    // Unlike the other animations this one restarts, jumping from 1 back to 0 every 25.6 s. The
    // ring loop's modulo hides the jump, because each ring simply wraps around to its smallest
    // size.
    val ringWaveProgress = transition.animateFloat(0f, 1f, infiniteRepeatable(tween(25600, easing = LinearEasing), RepeatMode.Restart), "vless_ring_wave_progress")

    // 固定种子，保证星点位置每次一致
    val stars = remember {
        // Positions are stored as fractions in [0, 1) and scaled by the canvas size at draw time,
        // so the pattern stretches when the canvas is resized instead of being regenerated.
        val random = Random(20260309)
        List(180) {
            Offset(random.nextFloat(), random.nextFloat())
        }
    }

    // The Box background paints the top-to-bottom a, b, c gradient; the two canvases are drawn
    // over it in order, blurred blobs first, then the sharp ring layer on top.
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    palette.a,
                    palette.b,
                    palette.c,
                ),
            ),
        ),
    ) {
        // Offscreen compositing renders all three blob clusters into one layer before the blur is
        // applied, so they are blended and blurred as a single image.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .blur(blurRadius),
        ) {
            // 1. 渲染背景球块 (Mesh Gradient Blobs)
            drawBlobs(
                center = blobOffset(size.width, size.height, blob1X.value, blob1Y.value),
                size = size.minDimension * blob1Scale.value,
                rotation = blob1Rotation.value,
                color = palette.blobA.copy(alpha = palette.blobA.alpha * canvasAlphaMultiplier),
                stretchX = blob1StretchX.value,
                stretchY = blob1StretchY.value,
                wobbleX = blob1WobbleX.value,
                wobbleY = blob1WobbleY.value,
            )
            drawBlobs(
                center = blobOffset(size.width, size.height, blob2X.value, blob2Y.value),
                size = size.minDimension * blob2Scale.value,
                rotation = blob2Rotation.value,
                color = palette.blobB.copy(alpha = palette.blobB.alpha * canvasAlphaMultiplier),
                stretchX = blob2StretchX.value,
                stretchY = blob2StretchY.value,
                wobbleX = blob2WobbleX.value,
                wobbleY = blob2WobbleY.value,
            )
            drawBlobs(
                center = blobOffset(size.width, size.height, blob3X.value, blob3Y.value),
                size = size.minDimension * blob3Scale.value,
                rotation = blob3Rotation.value,
                color = palette.blobC.copy(alpha = palette.blobC.alpha * canvasAlphaMultiplier),
                stretchX = blob3StretchX.value,
                stretchY = blob3StretchY.value,
                wobbleX = blob3WobbleX.value,
                wobbleY = blob3WobbleY.value,
            )
        }

        // This canvas is not blurred, so rings, glow and stars stay crisp over the blob layer.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
        ) {
            // 2. 气泡波纹与光晕效果 (Bubble Ripple / Glow Pulse Effect)
            val centerWorld = dynamicBlobCenter ?: Offset(size.width * 0.5f, size.height * 0.38f)
            // For example, on a 1080×1920 canvas with no radius or centre supplied, finalRadius is
            // 1080 × 0.86 = 928.8 px and the centre defaults to (540, 729.6).
            val finalRadius = if (dynamicBlobRadiusPx > 0) dynamicBlobRadiusPx else minOf(size.width, size.height) * 0.86f
            // 伪 3D 匀速水波气泡：连续不断地向外循环扩散
            val rings = 5
            // Worked case with progress 0.9 and i = 2: t = (0.9 + 0.4) % 1 = 0.3, so ringRadius =
            // 0.384 × finalRadius, hollowAlpha = 0.11 and strokeWidth = 2.25 px. Rings therefore
            // brighten and thicken as they grow, then reappear small and faint when t wraps to 0.
            for (i in 0 until rings) {
                // 每一圈都延迟错开 1/rings，形成最有层次的连续滴答气泡
                val t = (ringWaveProgress.value + (i.toFloat() / rings)) % 1f

                // 圈数半径：从内部往外稍微扩散，制造深度感
                val ringRadius = finalRadius * (0.12f + t * 0.88f)

                // 核心反馈：极清透，明度适中
                val hollowAlpha = 0.05f + 0.20f * t

                // Larger rings sit lower: a ring with a radius of 500 px is centred 80 px below
                // centerWorld, which gives the nested rings a tilted, bowl-like look.
                val ringCenter = centerWorld + androidx.compose.ui.geometry.Offset(0f, ringRadius * 0.16f)

                // 线条变细，更加精致且不遮挡视野
                val strokeWidth = 1.5f + 2.5f * t

                // 第一层深度阴影 (Shadow/Depth) 使透明水面产生立体透镜感
                drawCircle(
                    color = palette.blobA.copy(alpha = hollowAlpha * glowAlphaMultiplier * 0.5f),
                    radius = ringRadius,
                    center = ringCenter.plus(androidx.compose.ui.geometry.Offset(0f, 1.5f + 2f * t)),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(width = strokeWidth),
                )

                // 第二层发光实体 (Core Glow) 跟随匹配的主题色
                drawCircle(
                    color = palette.blobA.copy(alpha = hollowAlpha * glowAlphaMultiplier),
                    radius = ringRadius,
                    center = ringCenter,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(width = strokeWidth),
                )

                // 第三层高亮反方水光 (Inner Reflection) 提亮折射边沿
                drawCircle(
                    color = palette.ring.copy(alpha = hollowAlpha * 0.35f * glowAlphaMultiplier), // 只渗出一点高亮白涂层
                    radius = ringRadius * 0.92f, // 使内外形成微弱内抹空心透视
                    center = ringCenter.plus(androidx.compose.ui.geometry.Offset(0f, -1f - 1f * t)), // 上移让内光顶端受照高亮
                    style = androidx.compose.ui.graphics.drawscope.Stroke(width = strokeWidth * 0.45f),
                )
            }
            // Filled glow whose gradient radius equals the circle radius, so it fades to fully
            // transparent exactly at finalRadius; the five colours are spread at even stops from
            // the centre outward.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        palette.ring.copy(alpha = 0.28f * glowAlphaMultiplier),
                        palette.blobA.copy(alpha = 0.18f * glowAlphaMultiplier),
                        palette.blobB.copy(alpha = 0.12f * glowAlphaMultiplier),
                        palette.blobC.copy(alpha = 0.08f * glowAlphaMultiplier),
                        Color.Transparent,
                    ),
                    center = centerWorld,
                    radius = finalRadius,
                ),
                radius = finalRadius,
                center = centerWorld,
            )
            // A thin 3 px outline marks the glow's edge at the same radius.
            drawCircle(
                color = palette.ring.copy(alpha = 0.14f * glowAlphaMultiplier),
                radius = finalRadius,
                center = centerWorld,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = 3f),
            )

            // twinkle cycles with index % 7 from 0.35 up to 1.0; index 10 gives 3/6, so 0.35 +
            // 0.325 = 0.675. Star radius cycles with index % 3 through 1.4, 1.85 and 2.3 px. Both
            // values are fixed per star, so the stars differ in brightness and size but do not
            // change over time.
            stars.forEachIndexed { index, star ->
                val twinkle = 0.35f + ((index % 7) / 6f) * 0.65f
                drawCircle(
                    color = palette.spark.copy(alpha = palette.spark.alpha * dotAlphaMultiplier * twinkle),
                    radius = 1.4f + ((index % 3) * 0.45f),
                    center = Offset(
                        x = star.x * size.width,
                        y = star.y * size.height,
                    ),
                )
            }
        }
    }
}

/**
 * Maps fractional coordinates onto a square whose side is min(width, height), centred in the
 * canvas. On a 1000×2000 canvas, (0.5, 0.5) gives (500, 1000), while fx = −0.36 gives x = −0.86 ×
 * 1000 + 500 = −360, left of the visible area.
 */
internal fun blobOffset(width: Float, height: Float, fx: Float, fy: Float): Offset {
    val base = min(width, height)
    return Offset(
        x = (fx - 0.5f) * base + width * 0.5f,
        y = (fy - 0.5f) * base + height * 0.5f,
    )
}

/**
 * Draws one cluster of five overlapping soft circles that reads as a single deformed blob. size is
 * the base length in pixels. wobbleX and wobbleY, animated between −1 and 1, shift the sub-circles
 * and grow two of them. Alpha falls from the first circle to the last, scaled by 1, 0.90, 0.80,
 * 0.66 and 0.58.
 */
internal fun DrawScope.drawBlobs(
    center: Offset,
    size: Float,
    rotation: Float,
    color: Color,
    stretchX: Float,
    stretchY: Float,
    wobbleX: Float,
    wobbleY: Float,
) {
    val oldSize = drawContext.size
    // This save must stay paired with the restore at the end; without it the rotation and stretch
    // would carry over into later drawing on this canvas, including the next cluster.
    drawContext.canvas.save()
    // Rotation and stretch both pivot on center, and the sub-circle offsets below are applied
    // inside this rotated, stretched space, so the whole cluster turns and squashes as one shape.
    drawContext.transform.apply {
        rotate(degrees = rotation, pivot = center)
        scale(scaleX = stretchX, scaleY = stretchY, pivot = center)
    }
    drawBlob(
        center = center + Offset(
            (0.10f + 0.10f * wobbleX) * size,
            (0.04f + 0.10f * wobbleY) * size,
        ),
        radius = size * 1.04f,
        color = color,
    )
    // This circle's radius grows with wobbleX, from 0.72 × size at −1 to 0.81 × size at 1; the
    // next circle does the same with wobbleY, from 0.66 to 0.74.
    drawBlob(
        center = center + Offset(
            (-0.34f + 0.08f * wobbleY) * size,
            (-0.08f - 0.10f * wobbleX) * size,
        ),
        radius = size * (0.72f + ((wobbleX + 1f) * 0.5f) * 0.09f),
        color = color.copy(alpha = color.alpha * 0.90f),
    )
    drawBlob(
        center = center + Offset(
            (0.30f + 0.14f * wobbleX) * size,
            (-0.12f + 0.10f * wobbleY) * size,
        ),
        radius = size * (0.66f + ((wobbleY + 1f) * 0.5f) * 0.08f),
        color = color.copy(alpha = color.alpha * 0.80f),
    )
    drawBlob(
        center = center + Offset(
            (0.45f + 0.12f * wobbleY) * size,
            (0.18f - 0.16f * wobbleX) * size,
        ),
        radius = size * 0.46f,
        color = color.copy(alpha = color.alpha * 0.66f),
    )
    drawBlob(
        center = center + Offset(
            (-0.47f + 0.10f * wobbleX) * size,
            (0.24f + 0.12f * wobbleY) * size,
        ),
        radius = size * 0.40f,
        color = color.copy(alpha = color.alpha * 0.58f),
    )
    // Pops the transform pushed at the start, then resets the draw context's size to the value
    // saved on entry.
    drawContext.canvas.restore()
    drawContext.size = oldSize
}

/**
 * Draws one filled circle shaded by a radial gradient that runs from the full colour, through 52%
 * of its alpha, to zero. The gradient radius equals the circle radius, so the rim is fully
 * transparent and overlapping blobs blend without hard edges.
 */
internal fun DrawScope.drawBlob(
    center: Offset,
    radius: Float,
    color: Color,
) {
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(
                color,
                color.copy(alpha = color.alpha * 0.52f),
                color.copy(alpha = 0f),
            ),
            center = center,
            radius = radius,
        ),
        radius = radius,
        center = center,
    )
}
