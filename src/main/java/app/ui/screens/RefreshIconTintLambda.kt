package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import io.vless.client.R

/**
 * Captures nothing, so one shared instance serves every call.
 */
object RefreshIconTintLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Icon's default modifier applies. The tint is a fixed color literal.
        Icon(
            Icons.Default.Refresh,
            stringResource(R.string.notification_center_refresh_content_description),
            tint = Color(4278248959),
        )
    }
}
