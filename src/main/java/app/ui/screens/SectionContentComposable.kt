/*
 * Forwards the current language, the language list, the enabled flag and the selection callback by
 * position to UserAccountLanguageSelector, without transforming them.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun SectionContentComposable(
    selectedLanguage: String,
    languages: List<String>,
    enabled: Boolean,
    onLanguageSelected: (String) -> Unit,
) {
    UserAccountLanguageSelector(
        selectedLanguage,
        languages,
        enabled,
        onLanguageSelected,
    )
}
