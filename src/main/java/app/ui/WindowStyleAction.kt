package app.ui

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/** Kind 2: status bar icons follow the theme (light icons on a dark theme). */
class WindowStyleAction(private val kind: Int, private val darkTheme: Boolean, private val view: View) : () -> Unit {
    override fun invoke() {
        val window = (view.context as Activity).window
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
    }
}
