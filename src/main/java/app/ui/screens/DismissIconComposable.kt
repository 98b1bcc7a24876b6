/*
 * Renders the same icon, description string and tint as CloseIconComposable, but the two share no
 * code, so a style change in one leaves the other as it was.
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
fun DismissIconComposable() {
    Icon(
        Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        tint = Color(0xDDEAF4FF),
    )
}
