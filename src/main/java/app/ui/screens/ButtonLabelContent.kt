/*
 * Renders a fixed text label inside a button row as a composable lambda object, in semibold weight
 * with the theme's small body style; the row scope goes unused.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

    private class ButtonLabelContent(
        private val label: String,
    ) : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text = label,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
