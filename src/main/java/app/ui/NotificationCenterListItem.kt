/*
 * Draws one notification as a clickable card. A tap sends the id through onSelect and a long press
 * sends it through onLongPress. The mark-as-read button makes the same onSelect(id) call as a tap.
 * Being checked makes the fill more opaque, and being selected adds an accent border. Read status
 * depends only on whether readAt is null.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import app.models.Notification
import app.ui.screens.HomeScreenComponents
import io.vless.client.R

/**
 * One row of the notification centre: title and time, read status, body and (while unread) a
 * "mark as read" button. Tap selects, long press checks. The source form of the card content that
 * app/ui/screens/NotificationCenterListItem.kt holds in compiled (composer-level) form.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationCenterListItem(item: Notification, isSelected: Boolean, isChecked: Boolean, onSelect: (Any?) -> Unit, onLongPress: (Any?) -> Unit) {
    // A null id becomes an empty string. It is still passed to both callbacks, but it hides the
    // mark-as-read button.
    val id = item.id ?: ""
    // Any non-null readAt counts as read, even an empty one.
    val unread = item.readAt == null
    // combinedClickable needs the ExperimentalFoundationApi opt-in declared on the function.
    Card(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = { onSelect(id) }, onLongClick = { onLongPress(id) }),
        shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
        colors = CardDefaults.cardColors(containerColor = if (isChecked) Color(0x5A2A80B7) else Color(0x3B2A80B7)),
        border = if (isSelected) BorderStroke(1.dp, HomeScreenComponents.accentColor) else null,
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // A weight without fill lets the title column shrink to leave room for the status
                // label. It does not stretch when the title is short.
                Column(Modifier.weight(1f, false)) {
                    // A missing subject shows as blank text. Long subjects are cut to two lines
                    // with an ellipsis.
                    Text(item.subject ?: "", color = Color(0xFFF4FAFF), fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    Text(item.createdAt ?: "", color = Color(0xA9D0E2F5), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
                }
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(if (unread) R.string.notification_center_unread_status else R.string.notification_center_read_status),
                    color = Color(if (unread) 0xFFFF8CA4 else 0x9ED2E3F5), style = MaterialTheme.typography.labelSmall,
                )
            }
            // The message has no line limit, so a long body makes the card taller.
            Text(item.message ?: "", color = Color(0xD8DFEDFB), style = MaterialTheme.typography.bodySmall)
            // The button appears only while the item is unread and has a non-empty id.
            if (unread && id.isNotEmpty()) {
                // There is no separate read callback, so marking as read is left to whatever
                // onSelect does with the id.
                TextButton(onClick = { onSelect(id) }) { Text(stringResource(R.string.notification_center_mark_read), fontWeight = FontWeight.SemiBold) }
            }
        }
    }
}
