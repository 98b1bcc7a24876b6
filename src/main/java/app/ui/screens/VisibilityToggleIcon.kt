/*
 * Draws the eye icon for a password field, choosing its image and description from a shared
 * Boolean state.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.vless.client.R

@Composable
fun VisibilityToggleIcon(tint: Color, visibleState: MutableState<Boolean>) {
        // When visible is true, the icon shows Visibility and its description refers to hiding the
        // password. When false, it shows VisibilityOff and refers to showing it.
        val visible = visibleState.value
        Icon(
            imageVector = if (visible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
            contentDescription = stringResource(
                if (visible) R.string.hide_password else R.string.show_password
            ),
            tint = tint
        )
}
