/*
 * Draws the material close icon with a localized content description and a fixed ARGB tint; it
 * takes no parameters, so every call looks the same.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.vless.client.R

@Composable
fun CloseIconComposable() {
    Icon(
        Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        tint = Color(0xDDEAF4FF),
    )
}
