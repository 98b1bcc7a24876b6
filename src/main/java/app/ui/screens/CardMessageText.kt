/*
 * Column content that shows the current message from a MutableState as centred, semi-bold body
 * text in the given colour. Because messageState.value is read inside invoke, the text recomposes
 * whenever that state changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class CardMessageText(val textColor: Color, val messageState: MutableState<String?>): @Composable (ColumnScope) -> Unit {
        @Composable override fun invoke(scope: ColumnScope) {
            val currentMessage = messageState.value
            // A null message is drawn as empty text rather than removing the Text, so the padded
            // line keeps its space in the column.
            val safeMessage = if (currentMessage != null) currentMessage else ""
            // The text is centred across the full width, minus 16 dp of padding on every side.
            val modifier = Modifier.padding(16.dp).fillMaxWidth()
            val fontWeight2 = FontWeight.SemiBold
            val textAlign2 = TextAlign.Center
            val bodyMediumStyle = MaterialTheme.typography.bodyMedium
            Text(text = safeMessage, modifier = modifier, color = textColor, fontWeight = fontWeight2, textAlign = textAlign2, style = bodyMediumStyle)
        }
    }
