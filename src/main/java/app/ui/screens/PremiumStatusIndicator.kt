/*
 * Shows a small status mark in the colour it is given. A 16dp spinner with a 2dp stroke appears
 * while a connection is in progress, and an 18dp Speed icon appears otherwise. The two states are
 * chosen from flags fixed at construction, while the colour is supplied on each call.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.vless.client.R

internal class PremiumStatusIndicator(
    private val isConnecting: Boolean,
    private val isReconnecting: Boolean,
) : @Composable (Color) -> Unit {
    @Composable
    override fun invoke(goldColor: Color) {
        // Either flag is enough. For example, isConnecting false and isReconnecting true still
        // shows the spinner; only when both are false does the icon appear.
        if (isConnecting || isReconnecting) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = goldColor,
                strokeWidth = 2.dp,
            )
        } else {
            // The icon's accessibility text comes from R.string.test.
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Speed,
                contentDescription = stringResource(R.string.test),
                modifier = Modifier.size(18.dp),
                tint = goldColor,
            )
        }
    }
}
