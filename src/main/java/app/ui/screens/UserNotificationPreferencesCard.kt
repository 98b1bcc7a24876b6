/*
 * Builds a scrollable notification settings panel: an intro text, one master toggle row, one
 * toggle row per entry in channels and an optional footer note. Toggles change no state here; they
 * report through onMasterToggle and onChannelToggle. A new checked state shows only when the
 * caller builds the card again with updated values.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.NotificationTopicPreference
import io.vless.client.R
import kotlin.jvm.internal.Lambda

/**
 * Content for the notification preferences card. The invoke argument is ignored, so
 * everything shown comes from the constructor values.
 */
class UserNotificationPreferencesCard(
    private val bodyColor: Color,
    private val masterEnabled: Boolean,
    private val onMasterToggle: (Boolean) -> Unit,
    private val subtitleColor: Color,
    private val channels: List<NotificationTopicPreference>,
    private val footerNote: String?,
    private val footerColor: Color,
    private val onChannelToggle: (String, Boolean) -> Unit
) : @Composable (ColumnScope) -> Unit {
    /**
     * rememberScrollState keeps the scroll position across recompositions, and padding sits inside
     * the scroll so it scrolls with the content.
     */
    @Composable
    override fun invoke(p1: ColumnScope) = Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.user_notifications_card_body),
            color = bodyColor,
            fontSize = 12.sp,
            style = MaterialTheme.typography.bodySmall
        )

        // The master row passes no enabled argument, so it uses NotificationPreferenceToggleRow's
        // default. Each channel row wraps onChannelToggle with that channel's key, so the callback
        // receives the key plus the new checked value.
        NotificationPreferenceToggleRow(
            title = stringResource(R.string.user_notifications_master_title),
            subtitle = stringResource(R.string.user_notifications_master_subtitle),
            checked = masterEnabled,
            onToggle = onMasterToggle,
            subtitleColor = subtitleColor
        )

        // Channel rows are only enabled while the master switch is on
        channels.forEach { channel ->
            NotificationPreferenceToggleRow(
                title = channel.title,
                subtitle = channel.description,
                checked = channel.enabled,
                enabled = masterEnabled,
                onToggle = { enabled -> onChannelToggle(channel.key, enabled) },
                subtitleColor = subtitleColor
            )
        }

        // The footer appears only for a non-null note with at least one non-whitespace character.
        // Null, empty or blank notes add nothing, so the column ends at the last channel row, or
        // at the master row when channels is empty.
        footerNote
            ?.takeIf { !it.isBlank() }
            ?.let { note ->
                Text(
                    text = note,
                    color = footerColor,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
    }
}
