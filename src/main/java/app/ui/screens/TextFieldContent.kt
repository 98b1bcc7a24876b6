/*
 * Thin wrapper that renders status text by delegating to autoSizeStatusText with the same text,
 * colour and modifier.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TextFieldContent(text: String, color: Color, modifier: Modifier) {
    autoSizeStatusText(text, color, modifier)
}
