/*
 * Fills a send button's row with either a small progress spinner or the send icon. The loading
 * flag fixed at construction makes the choice, so switching between them needs a new instance.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SendButtonContent(
    private val loading: Boolean,
    private val label: String
) {
    @Composable
    fun RowScope.Content() {
        // While loading, the spinner takes the icon's place and label is not used.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color(0xFF03243A),
                strokeWidth = 2.dp
            )
        } else {
            // label becomes the icon's accessibility description; the AutoMirrored variant flips
            // in right-to-left layouts.
            Icon(
                Icons.AutoMirrored.Filled.Send,
                contentDescription = label,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF03243A)
            )
        }
    }
}
