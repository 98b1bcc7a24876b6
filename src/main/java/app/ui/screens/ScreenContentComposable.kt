/*
 * Passes the text, change callback, placeholder, enabled flag and error flag straight to
 * UserAccountInputField; the caller holds the text state.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentComposable(
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    enabled: Boolean,
    isError: Boolean,
) {
    UserAccountInputField(
        text,
        onTextChange,
        placeholder,
        enabled,
        isError,
    )
}
