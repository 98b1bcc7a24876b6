/*
 * Supplies the app's Material 3 theme from a fixed dark color scheme and AppTypography, and
 * restyles the window through WindowStyleAction after each successful composition.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.ui.WindowStyleAction

object AndroidAppTheme {
    /**
     * The on-colors are black or white so that text contrasts with each AppColors fill.
     */
    val darkColorScheme: ColorScheme =
    darkColorScheme(
        primary = AppColors.primary,
        onPrimary = Color.Black,
        secondary = AppColors.secondary,
        onSecondary = Color.White,
        tertiary = AppColors.tertiary,
        onTertiary = Color.Black,
        background = AppColors.background,
        onBackground = Color.White,
        surface = AppColors.surface,
        onSurface = Color.White,
    )
    @Composable
    fun AppTheme(
        darkTheme: Boolean = true,
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        val colorScheme = darkColorScheme
        val view = LocalView.current
        // In edit mode the view is a layout preview, so window styling is skipped there.
        if (!view.isInEditMode) {
            SideEffect {
                // The mode 2 and darkTheme values are handed through unchanged to the window
                // styling action.
                WindowStyleAction(2, darkTheme, view).invoke()
            }
        }
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography.typography,
            content = content,
        )
    }

}
