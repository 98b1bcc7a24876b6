package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.vless.client.R

/**
 * Shows the theme the tap would switch to: LightMode while dark theme is on, DarkMode otherwise.
 */
class ThemeToggleIconLambda(
    val tint: Long,
    val isDarkTheme: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The previous output is kept only when the caller reports no change and the composer
        // allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    327332237, changed, -1,
                    "io.vless.client.ui.screens.MobileLoginScreen.<anonymous>.<anonymous> (AndroidLoginScreen.kt:939)",
                )
            }
            // Reading isDarkTheme.value here makes a theme change recompose this lambda.
            Icon(
                if (isDarkTheme.value) Icons.Default.LightMode else Icons.Default.DarkMode,
                stringResource(R.string.toggle_theme_content_description, composer, 0),
                Modifier.size(20.dp),
                tint,
                composer,
                384,
                0,
            )
            // Ends the trace section started above. Both steps use the same check, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
