/*
 * Builds the app's Typography by taking each of the fifteen Material text styles from
 * DefaultTypography.typography and swapping only its font family, so sizes, weights and line
 * heights stay as DefaultTypography defines them.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.vless.client.R

/**
 * The default typography with the Inter font family applied to every style.
 */
object AppTypography {
    /**
     * Built once, when the object is first accessed.
     */
    val typography: Typography =
    run {
        // All five weight entries point to the same variable font resource, so any of these
        // weights resolves to that single file.
        val fontFamily = FontFamily(
            Font(R.font.inter_variable, FontWeight.Normal),
            Font(R.font.inter_variable, FontWeight.Medium),
            Font(R.font.inter_variable, FontWeight.SemiBold),
            Font(R.font.inter_variable, FontWeight.Bold),
            Font(R.font.inter_variable, FontWeight.ExtraBold),
        )
        val base = DefaultTypography.typography
        Typography(
            displayLarge = ff(base.displayLarge, fontFamily),
            displayMedium = ff(base.displayMedium, fontFamily),
            displaySmall = ff(base.displaySmall, fontFamily),
            headlineLarge = ff(base.headlineLarge, fontFamily),
            headlineMedium = ff(base.headlineMedium, fontFamily),
            headlineSmall = ff(base.headlineSmall, fontFamily),
            titleLarge = ff(base.titleLarge, fontFamily),
            titleMedium = ff(base.titleMedium, fontFamily),
            titleSmall = ff(base.titleSmall, fontFamily),
            bodyLarge = ff(base.bodyLarge, fontFamily),
            bodyMedium = ff(base.bodyMedium, fontFamily),
            bodySmall = ff(base.bodySmall, fontFamily),
            labelLarge = ff(base.labelLarge, fontFamily),
            labelMedium = ff(base.labelMedium, fontFamily),
            labelSmall = ff(base.labelSmall, fontFamily),
        )
    }

    /**
     * copy keeps every other property of the style and replaces only fontFamily.
     */
    fun ff(style: TextStyle, family: FontFamily): TextStyle = style.copy(fontFamily = family)
}
