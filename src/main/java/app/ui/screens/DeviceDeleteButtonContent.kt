/*
 * Draws the inside of a device delete button: either a small spinner or a delete icon, then a gap,
 * then the localized delete label, all tinted with one shared color constant. An instance can be
 * used wherever a composable RowScope lambda is expected. showProgress is fixed per instance, so
 * the caller builds a new one when it changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.vless.client.R

class DeviceDeleteButtonContent(private val showProgress: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(params: RowScope) {
        // The spinner is 14dp plus a 6dp gap and the icon is 16dp plus a 4dp gap, so both branches
        // start the text 20dp in.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(14.dp),
                color = Color(0xFFFF8A8A),
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(6.dp))
        } else {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFFF8A8A)
            )
            Spacer(Modifier.width(4.dp))
        }
        var text = stringResource(R.string.user_devices_delete_action)
        var color = Color(0xFFFF8A8A)
        var smallStyle = MaterialTheme.typography.labelSmall
        Text(
            text = text,
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = smallStyle
        )
    }
}
