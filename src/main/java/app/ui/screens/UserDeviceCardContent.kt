/*
 * Lays out one device card in two rows. The first row shows the device name, id and creation date,
 * next to either a badge for the current device or a delete button. The second row shows a status
 * dot, online or offline text and the device type. The delete button only writes the device id
 * into dialogState and revokes nothing here, so the action is left to whoever reads that state.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.models.Device
import io.vless.client.R

@Composable
fun UserDeviceCardContent(
    isCurrent: Boolean,
    isRevocable: Boolean,
    deviceName: String,
    device: Device,
    textColor: Color,
    createdDate: String,
    dialogState: MutableState<String?>,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column the width left over after the spacer and the badge
            // or button, so long names are cut with an ellipsis instead of pushing the trailing
            // element off the card.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = deviceName,
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 16.sp,
                )
                // Each line fills its format string with one value and is limited to a single
                // ellipsized line.
                Text(
                    text = stringResource(R.string.user_devices_id_format, device.id),
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp,
                )
                Text(
                    text = stringResource(R.string.user_devices_created_format, createdDate),
                    style = MaterialTheme.typography.bodySmall,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.width(10.dp))
            // The current device shows a badge in place of the delete button, so this card offers
            // no way to remove it.
            if (isCurrent) {
                Text(
                    text = stringResource(R.string.user_devices_current_badge),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFF00E5FF),
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // A click stores device.id in dialogState. The button is disabled while
                // isRevocable is true, and DeviceDeleteButtonContent gets the same flag and is
                // invoked with this RowScope to draw the button's content.
                TextButton(
                    onClick = { dialogState.value = device.id },
                    enabled = !isRevocable,
                    content = { DeviceDeleteButtonContent(isRevocable)(this) },
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 7 dp circle whose colour depends on device.online, with one colour for online and
            // another for offline.
            Box(
                Modifier.size(7.dp)
                    .clip(CircleShape)
                    .background(Color(if (device.online) 0xFF6BE7AF else 0xFF8FA9C1))
            )
            Text(
                text = if (device.online) stringResource(R.string.user_devices_online) else stringResource(R.string.user_devices_offline),
                style = MaterialTheme.typography.bodySmall,
                color = textColor,
                fontSize = 12.sp,
            )
            Text(
                text = "•",
                style = MaterialTheme.typography.bodySmall,
                color = textColor,
                fontSize = 12.sp,
            )
            // Shows the type's raw value in upper case with underscores turned into spaces; for
            // example "mobile_phone" becomes "MOBILE PHONE".
            Text(
                text = device.type.value.replace('_', ' ').uppercase(),
                style = MaterialTheme.typography.bodySmall,
                color = textColor,
                fontSize = 12.sp,
            )
        }
    }
}
