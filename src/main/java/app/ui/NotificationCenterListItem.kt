package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.HomeDeepLinkCommand
import app.models.Notification2
import app.ui.screens.HomeScreenComponents

/** One row of the notification centre: tap selects (and marks read), long press checks it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationCenterListItem(item: Notification2, isSelected: Boolean, isChecked: Boolean, onSelect: (Any?) -> Unit, onLongPress: (Any?) -> Unit) {
    val id = item.id ?: ""
    Card(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = { onSelect(id) }, onLongClick = { onLongPress(id) }),
        shape = RoundedCornerShape(HomeScreenComponents.cornerRadius2),
        colors = CardDefaults.cardColors(containerColor = if (isChecked) Color(0x5A2A80B7) else Color(0x3B2A80B7)),
        border = if (isSelected) BorderStroke(1.dp, HomeScreenComponents.accentColor) else null,
        content = app.ui.screens.NotificationCenterListItem(
            item.message ?: "", null, item.readAt == null, id, item.subject ?: "", item.createdAt ?: "", onSelect, false,
            { _: HomeDeepLinkCommand -> },
        ),
    )
}
