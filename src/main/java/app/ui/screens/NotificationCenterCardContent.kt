/*
 * Renders the body of a notification card as one of three states, chosen from the loading flag and
 * whether the list is empty: a spinner, a centred empty message with an optional action button, or
 * a scrollable list. The caller owns all the state, including the loading flag, the notifications,
 * the message text, the scroll state and the selection, and passes in callbacks for every
 * interaction. The composable holds no state of its own. The emptyMessage parameter does double
 * duty: when the list is empty it replaces the default text and shows the button, and otherwise it
 * appears as a line under the list.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import app.main.ListItemAction
import app.models.Notification

import io.vless.client.R

@Composable
fun ColumnScope.NotificationCenterCardContent(
    loading: Boolean,
    notifications: List<Notification>,
    emptyMessage: String?,
    onAction: () -> Unit,
    listState: LazyListState,
    selectedId: String?,
    onItemClick: (String) -> Unit,
    onItemLongClick: (String) -> Unit,
    selectedIds: Set<String>
) {
    // The spinner appears only while loading with nothing to show yet; if items already exist
    // during a reload, the list stays visible instead.
    if (loading && notifications.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color(0xFF00E5FF), strokeWidth = 2.dp)
        }
    } else if (notifications.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A blank or null emptyMessage falls back to the localized default, so passing "" or "
            // " behaves the same as null.
            Text(
                text = if (!emptyMessage.isNullOrBlank()) emptyMessage else stringResource(id = R.string.notification_center_empty),
                color = Color(0xD7E6F7FF),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The action button is tied to a custom message; the default empty text never gets a
            // button, and onAction is only reachable from this branch.
            if (!emptyMessage.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
                Button(
                    onClick = onAction,
                    shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0x3B2A80B7),
                        contentColor = Color(0xFFEAF4FF)
                    ),
                    content = ScreenComposables.content10
                )
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The weight of 1f lets the list take the remaining height, which keeps the optional
            // message below it on screen instead of being pushed off by a long list.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = { items(notifications.size) { ListItemAction(notifications, selectedId, onItemClick, onItemLongClick, selectedIds, 1)(this, it) } }
            )
            // With items present, a non-blank message is shown under the list rather than in place
            // of it.
            if (!emptyMessage.isNullOrBlank()) {
                Text(
                    text = emptyMessage,
                    color = Color(0xFFFFB6B6),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
