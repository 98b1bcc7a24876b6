package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.vless.client.R

/** Label of the text button that opens a notification center section. */
val NotificationActionLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.notification_center_open_section_action),
        color = Color(0xFF00E5FF),
        fontWeight = FontWeight.SemiBold
    )
}
