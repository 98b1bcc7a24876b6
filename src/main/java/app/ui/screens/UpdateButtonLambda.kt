/*
 * Builds the check-for-updates settings tile from a refresh icon, a title and subtitle from string
 * resources, the given gradient and click handler, and a run label on the right that shares this
 * tile's settings State.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.home.SettingsState
import io.vless.client.R
import kotlin.jvm.internal.Lambda

class UpdateButtonLambda(val onClick: () -> Unit, val brush: Brush, val state: State<*>, val textColor: Color) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val icon = Icons.Default.Refresh
        val title = stringResource(R.string.check_for_updates)
        val subtitle = stringResource(R.string.settings_check_updates_subtitle)
        // Reading the State here ties this scope to its changes, and the cast throws unless the
        // value is a SettingsState.
        val settings = state.value as SettingsState
        // enabled is fixed to true, so the tile always accepts clicks.
        SettingsActionTile(
            icon = icon,
            title = title,
            subtitle = subtitle,
            onClick = onClick,
            enabled = true,
            gradient = brush,
            rightSlot = RunLabelLambda(
                textColor = textColor,
                stateHolder = state
            )
        )
    }
}
