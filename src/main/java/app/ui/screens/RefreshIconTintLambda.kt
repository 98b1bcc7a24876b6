/*
 * A singleton composable lambda that draws the Refresh icon with a fixed color, the
 * notification-center refresh description and no modifier. It skips entirely when the change flags
 * show nothing changed and the composer is skipping.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import io.vless.client.R

object RefreshIconTintLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1321435490, changed, -1,
                    "io.vless.client.ui.screens.ComposableSingletons\$AndroidHomeScreenKt.lambda-9.<anonymous> (AndroidHomeScreen.kt:1827)",
                )
            }
            // Nothing here depends on outside values, so every run draws the same icon. Trace
            // start and end calls are made only while a trace is active.
            Icon(
                Icons.Default.Refresh,
                stringResource(R.string.notification_center_refresh_content_description, composer, 0),
                null,
                Color(4278248959),
                composer,
                3072,
                4,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
