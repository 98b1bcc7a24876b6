/*
 * Draws one semi-bold Text in a fixed colour as row content, for example inside a button; the
 * RowScope receiver goes unused.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class SemiBoldTextLambda(
    val text: String,
    val color: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        Text(
            text,
            color = color,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
