/*
 * When invoked, sets the hosting activity's status bar color and asks for light status-bar icons.
 */
package app.ui.screens

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class StatusBarColorEffect(
    private val animatedContent: View,
    private val colorResId: Color,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the view's context is not itself an Activity.
        val activity = animatedContent.context as Activity
        val window = activity.window
        window.statusBarColor = colorResId.toArgb()
        WindowCompat.getInsetsController(window, animatedContent).isAppearanceLightStatusBars = false
    }
}
