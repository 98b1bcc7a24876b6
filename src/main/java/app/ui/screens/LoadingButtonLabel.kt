/*
 * Draws a button's row content: a small fixed-color spinner and a gap while loading is true, then
 * the label in bold small body text. The RowScope argument is not used, so placement comes from
 * the enclosing row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class LoadingButtonLabel(
    private val loading: Boolean,
    private val label: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // With loading false the row holds only the text, making the content 24 dp narrower (16 dp
        // spinner plus 8 dp spacer).
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color(0xFF03243A), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold
        )
    }
}
