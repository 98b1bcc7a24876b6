/*
 * A singleton composable lambda that takes a tint and draws an 18 dp Refresh icon labelled with
 * the reload string. It skips when the tint and flags report no change.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.vless.client.R

object RefreshIconLambda : Function3<Color, Composer, Int, Unit> {

    override fun invoke(tint: Color, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller left the tint's change bits unset, the composer compares the tint itself
        // and records 4 for changed or 2 for same.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(tint.value.toLong())) 4 else 2
        }
        // Example: changed 16 with an unchanged tint gives 16 or 2 = 18, which passes this test.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1554967682, flags, -1,
                    "io.vless.client.ui.screens.ComposableSingletons\$AndroidHomeScreenKt.lambda-32.<anonymous> (AndroidHomeScreen.kt:7185)",
                )
            }
            // The tint's bits are shifted up by 9 into the slot for Icon's fourth argument. Flags
            // 18 give 0x2400, masked to 0x400, then ored to 0x580.
            Icon(
                Icons.Default.Refresh,
                stringResource(R.string.reload, composer, 0),
                Modifier.size(18.dp),
                tint,
                composer,
                flags shl 9 and 0x1c00 or 0x180,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
