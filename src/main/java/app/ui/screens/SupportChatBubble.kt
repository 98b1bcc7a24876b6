/*
 * Renders one chat message as a rounded, colored bubble. Outgoing messages sit at the end edge and
 * incoming ones at the start edge. Inside, the sender label, the message body and an optional
 * footer are stacked with 4.dp between them.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun SupportChatMessageBubble(
    message: ChatMessage,
    bubbleColor: Color,
    senderColor: Color,
    textColor: Color,
    footer: String?,
) {
    // BoxWithConstraints supplies maxWidth, so the bubble's width limit follows the parent. For
    // example, 400.dp available gives a 336.dp maximum.
    BoxWithConstraints {
        val bubbleWidth = maxWidth * 0.84f
        // The Row fills the full width so that Arrangement.End can push an outgoing bubble to the
        // far edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (message.isOutgoing) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Modifier order matters here: clipping before the background rounds the fill, and
            // padding last keeps the text inside the colored area.
            Column(
                modifier = Modifier
                    .widthIn(max = bubbleWidth)
                    .clip(RoundedCornerShape(16.dp))
                    .background(bubbleColor)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The sender label and the footer align to the bubble's side, while the body text
                // always starts at the left.
                Text(
                    text = message.sender,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.SemiBold,
                    color = senderColor,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (message.isOutgoing) TextAlign.End else TextAlign.Start,
                )
                Text(
                    text = message.text,
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                // A null footer leaves out the third line entirely instead of drawing an empty
                // text.
                if (footer != null) {
                    Text(
                        text = footer,
                        style = MaterialTheme.typography.labelSmall,
                        color = senderColor,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = if (message.isOutgoing) TextAlign.End else TextAlign.Start,
                    )
                }
            }
        }
    }
}
