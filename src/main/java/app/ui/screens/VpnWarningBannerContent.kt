/*
 * Lays out a warning row with a notification icon and a message saying testing needs the other VPN
 * disconnected. The message is hard-coded rather than drawn from string resources. isConnected
 * only changes the scale: when true it uses larger padding, a larger icon and title typography,
 * and when false it uses tighter padding, a smaller icon and body typography. The ColumnScope
 * receiver limits it to column content, and the row fills the column's width.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.VpnWarningBannerContent(isConnected: Boolean) {
    // For example, connected gives 20 dp horizontal and 16 dp vertical padding, while disconnected
    // gives 14 dp and 12 dp; the 10 dp gap between icon and text stays fixed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (isConnected) 20.dp else 14.dp,
                vertical = if (isConnected) 16.dp else 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps the icon out of accessibility services; the adjacent
        // text carries the message.
        Icon(
            Icons.Default.Notifications,
            contentDescription = null,
            modifier = Modifier.size(if (isConnected) 24.dp else 20.dp),
            tint = Color(0xFFFFC98A),
        )
        // The color is set directly, so it does not follow the theme's content color in either
        // state.
        Text(
            text = "Testing won't work until you disconnect your other VPN.",
            color = Color(0xFFFFE4C2),
            fontWeight = FontWeight.SemiBold,
            style = if (isConnected) {
                MaterialTheme.typography.titleMedium
            } else {
                MaterialTheme.typography.bodyMedium
            },
        )
    }
}
