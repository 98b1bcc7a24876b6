/*
 * App-wide colour constants; background and surface match the login screens' dark gradient ends.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary = Color(0xFF3BA9FF)
    val secondary = Color(0xFF00C187)
    val tertiary = Color(0xFF00E5FF)
    val background = Color(0xFF061C4E)
    val surface = Color(0xFF082B5F)
    val balanceColor = Color(0xFF6BE7AF)
    val accentColor = Color(0xFF70C4FF)
}
