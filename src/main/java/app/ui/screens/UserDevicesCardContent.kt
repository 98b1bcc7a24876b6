/*
 * Builds the scrollable body of the devices card: a fixed intro text followed by one of three
 * states chosen from the device list and the flags. With no devices it shows either a spinner or
 * an empty message with an optional retry button. Otherwise it stacks one Card per device. For
 * each device it works out highlight, selection, display name and formatted creation date, then
 * hands the card body to UserDeviceCardContent along with one shared expanded state.
 */
package app.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.models.Device

import io.vless.client.R

/** Содержимое карточки списка устройств пользователя. */
class UserDevicesCardContent(
    private val textColor: Color,
    private val showEmptyState: Boolean,
    private val devices: List<Device>,
    private val emptyMessage: String?,
    private val onRetry: () -> Unit,
    private val filterQuery: String,
    private val selectedDeviceIds: Set<String>,
    private val context: Context,
    private val expandedState: MutableState<String?>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // A plain scrolling Column composes every device at once rather than lazily, and
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.user_devices_card_body),
                color = textColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            when {
                // showEmptyState acts as a loading flag here: it shows the spinner only while the
                // list is still empty. Once devices arrive, the list branch wins whatever the flag
                // says.
                showEmptyState && devices.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color(0xFF70C4FF), strokeWidth = 2.dp)
                    }
                }
                devices.isEmpty() -> {
                    // A null or blank emptyMessage falls back to the generic empty-list string
                    // resource.
                    val emptyText = emptyMessage?.takeIf { it.isNotBlank() }
                        ?: stringResource(R.string.user_devices_empty)
                    Text(
                        text = emptyText,
                        color = textColor,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The retry button appears only for a custom, non-blank message, so the
                    // generic fallback text is shown without one.
                    if (!emptyMessage.isNullOrBlank()) {
                        TextButton(onClick = onRetry) {
                            Text("Обновить")
                        }
                    }
                }
                else -> {
                    for (device in devices) {
                        // Highlighting needs an exact id match, so an empty query highlights
                        // nothing and a partial id does not count.
                        val isHighlighted = filterQuery.isNotEmpty() && device.id == filterQuery
                        val isSelected = device.id in selectedDeviceIds
                        // Without a usable name, the label is built from the type and a short id.
                        // For example, type value "smart_tv" with id "a1b2c3d4" gives "SMART TV •
                        // a1b2c3", and ids shorter than six characters appear whole.
                        val name = device.name?.takeIf { it.isNotBlank() }
                            ?: "${device.type.value.replace('_', ' ').uppercase()} • ${device.id.take(6)}"
                        val createdFormatted = HomeScreenComponents.formatTicketDate(context, device.created)
                        Card(
                            shape = RoundedCornerShape(HomeScreenComponents.cornerRadius),
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White.copy(alpha = 0.08f)
                            )
                        ) {
                            // Every card receives the same expandedState instance, so all device
                            // cards share one nullable value instead of each holding its own.
                            UserDeviceCardContent(
                                isHighlighted,
                                isSelected,
                                name,
                                device,
                                textColor,
                                createdFormatted,
                                expandedState
                            )
                        }
                    }
                }
            }
        }
    }
}
