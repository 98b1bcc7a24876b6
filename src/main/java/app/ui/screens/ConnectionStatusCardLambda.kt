/*
 * Renders the connection status block inside a card's column. It reads the shared connectionState,
 * turns it into a localized label, and shows that label through
 * HomeScreenComponents.autoSizeStatusText. Only when connected does it add a second line naming
 * the server. Both reads of connectionState.value happen during composition, so the label and the
 * extra line change together when the state changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.vless.client.R
import app.ui.viewmodel.ConnectionStage
import app.home.ConnectionState

class ConnectionStatusCardLambda(
    val connectionState: State<ConnectionState>,
    val statusColor: Color,
    val serverColor: Color,
) : kotlin.jvm.internal.Lambda<Unit>(3) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        val state = connectionState.value
        // Only Connected and Connecting have their own labels; any other value falls back to the
        // disconnected text.
        val statusText = if (state == ConnectionStage.Connected) {
            stringResource(R.string.connected)
        } else if (state == ConnectionStage.Connecting) {
            stringResource(R.string.connecting)
        } else {
            stringResource(R.string.disconnected)
        }
        val showSelectedServer = connectionState.value == ConnectionStage.Connected
        // The 94dp minimum height stops the card shrinking when only the status line shows. Center
        // then keeps that single line in the middle, while Top stacks the status and server lines
        // from the upper edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp).heightIn(min = 94.dp),
            verticalArrangement = if (!showSelectedServer) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HomeScreenComponents.autoSizeStatusText(
                statusText,
                statusColor,
                Modifier.fillMaxWidth(),
            )
            if (showSelectedServer) {
                Spacer(Modifier.height(8.dp))
                // The fixed 24dp box keeps the server line's height constant. A connected card is
                // therefore 20dp padding, the status text, an 8dp gap, a 24dp line and 20dp
                // padding.
                Box(
                    Modifier.height(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Auto (Best Server)",
                        color = serverColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
