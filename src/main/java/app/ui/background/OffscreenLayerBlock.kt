/*
 * Switches a graphics layer to offscreen compositing, so its content is rendered into a separate
 * buffer before being drawn.
 */
package app.ui.background

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

internal object OffscreenLayerBlock : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.compositingStrategy = CompositingStrategy.Offscreen
    }
}
