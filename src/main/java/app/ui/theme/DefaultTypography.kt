/*
 * Holds one Material 3 Typography with all the library's default text styles.
 */
package app.ui.theme

import androidx.compose.material3.Typography

object DefaultTypography {
    val typography = Typography()
}
