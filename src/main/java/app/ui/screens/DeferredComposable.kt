/*
 * Two overloads with the same name, each forwarding straight to one component: a simple action
 * chip or the connect orb.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.home.ConnectionState

@Composable
fun DeferredComposable(
    label: String,
    selected: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    icon: @Composable (Modifier) -> Unit
) {
    // The arguments are reordered here because the chip takes modifier first and the click
    // callback fourth.
    premiumSimpleModeActionChip(modifier, label, enabled, selected, icon)
}

@Composable
fun DeferredComposable(
    connectionState: ConnectionState,
    onClick: () -> Unit,
    enabled: Boolean,
    color: @Composable () -> Color,
    modifier: Modifier
) {
    ConnectOrb(connectionState, onClick, enabled, color, modifier)
}
