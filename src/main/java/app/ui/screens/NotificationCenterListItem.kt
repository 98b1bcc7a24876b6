package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.HomeDeepLinkCommand
import io.vless.client.R

/**
 * Draws one notification card as a column. It holds a header row (title and timestamp, then the
 * read status), the body text, and an optional row of actions.
 */
class NotificationCenterListItem(val body: String, val notification: HomeDeepLinkCommand?, val unread: Boolean, val actionLabel: String, val title: String, val timestamp: String, val onOpen: Function1<*, *>, val enabled: Boolean, val onDismiss: Function1<*, *>) : @Composable (ColumnScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The same 12 dp is used for the card padding and for the spacer between the text
        // column and the status label.
        Column(Modifier.fillMaxWidth().padding(12.dp, 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // Weight 1 with fill off lets the text column take the width left after the spacer and
                // status label. A long title then ellipsizes instead of pushing the status off the
                // card.
                Column(Modifier.weight(1.0F, false)) {
                    // The title is bold, limited to two lines, and ellipsized.
                    Text(title, color = Color(4_294_245_119L), fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                    // The timestamp is limited to one line and ellipsized.
                    Text(timestamp, color = Color(2_849_039_093L), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                }
                Spacer(Modifier.width(12.dp))
                // The status label and its color both follow the unread flag.
                Text(
                    if (unread) stringResource(R.string.notification_center_unread_status) else stringResource(R.string.notification_center_read_status),
                    color = Color(if (unread) 4_294_937_764L else 2_664_621_045L),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(body, color = Color(3_638_554_107L), style = MaterialTheme.typography.bodySmall)
            val command = notification
            // The row appears when there is a command, or when the item is unread with a non-empty
            // label. A read item with no command gets no row.
            if (command != null || (unread && actionLabel.length > 0)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (command != null) {
                        // Marks an unread item read, then opens the section the command names.
                        TextButton(onClick = {
                            if (unread) (onOpen as (String) -> Unit)(actionLabel)
                            (onDismiss as (HomeDeepLinkCommand) -> Unit)(command)
                        }, content = NotificationActionLabel)
                    }
                    if (unread && actionLabel.length > 0) {
                        TextButton(onClick = { (onOpen as (String) -> Unit)(actionLabel) }, enabled = !enabled) {
                            if (enabled) CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
                            Text(stringResource(R.string.notification_center_mark_read), fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}
