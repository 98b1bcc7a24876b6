/*
 * Renders the VPN status card. It reads the current connection state, maps it to a localized label
 * and lays that label out in a full-width column at least 128dp tall. Only the running state adds
 * a second line naming the automatic server choice and moves the content to the top. Every other
 * state shows the single label centered vertically. Both colors come from the caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.ConnectionState
import app.home.VpnState
import io.vless.client.R

/**
 * Status display card showing connection state.
 */
internal class ConnectionStatusCard(
    private val connectionState: State<ConnectionState>,
    private val statusColor: Color,
    private val autoServerColor: Color,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Reading connectionState.value here ties this composable to the state, so any change in
     * connection state triggers recomposition and a fresh label.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        val statusText =
            when (connectionState.value) {
                VpnState.running -> stringResource(R.string.connected)
                // Any state other than running or starting, including values not listed here,
                // falls through to the disconnected label.
                VpnState.starting -> stringResource(R.string.connecting)
                else -> stringResource(R.string.disconnected)
            }
        val isConnected = connectionState.value == VpnState.running
        val verticalArrangement = if (isConnected) Arrangement.Top else Arrangement.Center

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .heightIn(min = 128.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HomeScreenComponents.AutoSizeStatusText(
                text = statusText,
                color = statusColor,
                modifier = Modifier.fillMaxWidth(),
            )

            // The subtitle appears only while running. For example, in the starting state the card
            // shows just the connecting label, centered in the 128dp minimum height.
            if (isConnected) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Auto (Best Server)",
                    style = MaterialTheme.typography.bodyLarge,
                    color = autoServerColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
