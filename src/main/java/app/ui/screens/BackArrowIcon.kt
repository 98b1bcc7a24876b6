/*
 * Draws the auto-mirrored back arrow in the stored tint, so the arrow flips direction in
 * right-to-left layouts.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.vless.client.R

internal class BackArrowIcon(
    val tint: Color,
) {
    @Composable
    operator fun invoke() {
        // The content description comes from the close string, so accessibility services announce
        // the action as close.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close), tint = tint)
    }
}
