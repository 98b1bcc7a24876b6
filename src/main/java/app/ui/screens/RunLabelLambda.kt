/*
 * Shows the bold run label from the settings strings in the given color as a composable slot, and
 * reads the shared settings State while composing.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.home.SettingsState
import io.vless.client.R
import kotlin.jvm.internal.Lambda

class RunLabelLambda(val textColor: Color, val stateHolder: State<*>) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val cornerRadius = iconCornerRadius
        // Reading State.value during composition subscribes this scope to that State, and the cast
        // throws if the holder does not contain a SettingsState.
        val state = stateHolder.value as SettingsState
        Text(
            text = stringResource(R.string.settings_run),
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
