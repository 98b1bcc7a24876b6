/*
 * Draws the 20 dp theme toggle icon in the given tint, choosing the picture from the shared
 * dark-theme state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.vless.client.R

@Composable
fun ThemeToggleIconLambda(
    tint: Color,
    isDarkTheme: MutableState<Boolean>,
) {
            // Reading isDarkTheme.value here makes the icon recompose when the state flips. True
            // shows LightMode and false shows DarkMode.
            Icon(
                if (isDarkTheme.value) Icons.Default.LightMode else Icons.Default.DarkMode,
                stringResource(R.string.toggle_theme_content_description),
                Modifier.size(20.dp),
                tint,
            )
}
