/*
 * Steps a text size down by 1 sp after each layout that overflows, stopping at minSize.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class TextOverflowShrinker(val minSize: TextUnit, val textSize: MutableState<TextUnit>) : Lambda<Unit>(1), (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult): Unit {
        if (textLayoutResult.hasVisualOverflow && textSize.value > minSize) {
            // Example: at 14 sp with a 12 sp minimum, overflow sets 13 sp, then 12 sp, then
            // nothing, since 12 is not above 12.
            val newSize = (textSize.value.value - 1f).coerceAtLeast(minSize.value)
            if (newSize < textSize.value.value) {
                textSize.value = newSize.sp
            }
        }
    }
}
