/*
 * Renders one settings tile with the reset title and description strings and the given brush.
 * Clicking it runs a ViewModelAction built from navigator and the fixed argument 24.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import app.home.HomeViewModel
import app.main.ViewModelAction
import io.vless.client.R

internal class SettingsResetContent(
    private val brush: Brush,
    private val navigator: HomeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val brush = brush
        val navigator = navigator
        // A new ViewModelAction instance is created on every recomposition, with the same
        // navigator and argument each time.
        SettingsActionTile(
            icon = Icons.Default.Settings,
            title = stringResource(R.string.vpn_disclosure_reset),
            subtitle = stringResource(R.string.vpn_disclosure_reset_desc),
            onClick =
                ViewModelAction(
                    navigator,
                    24,
                ),
            brush = brush,
        )
    }
}
