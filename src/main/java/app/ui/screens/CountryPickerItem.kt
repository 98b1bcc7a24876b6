/*
 * Renders one focusable, clickable row inside a lazy list, whose look depends on two things:
 * whether it has focus and whether label is null. Focus is kept in remembered state and updated by
 * onFocusChanged. Background, text colour, font weight, shadow and border are all derived from
 * those two flags on each recomposition. A click passes null to onSelect and then closes the menu
 * with false, and the row shows the constructor's text.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class CountryPickerItem(
    private val label: String?,
    private val selectedColor: Color,
    private val nullLabelColor: Color,
    private val enabledColor: Color,
    private val disabledColor: Color,
    private val focusRequester: FocusRequester,
    private val cornerShape: RoundedCornerShape,
    private val borderColor: Color,
    private val onSelect: (String?) -> Unit,
    private val onShowMenuChange: (Boolean) -> Unit,
    private val text: String
) {
    @Composable
    fun LazyItemScope.Content() {
        // Starts unfocused and survives recomposition of this row; the onFocusChanged callback
        // below is its only writer.
        var isFocused by remember { mutableStateOf(false) }
        // A null label marks this row as the chosen entry.
        val isChosen = label == null
        // Focus is checked first, so a focused chosen row gets selectedColor rather than
        // nullLabelColor.
        val bg = when {
            isFocused -> selectedColor
            isChosen -> nullLabelColor
            else -> enabledColor
        }
        val textColor = if (isChosen || isFocused) Color(0xFF03243A) else disabledColor
        // Modifier order matters here: shadow and border sit before clip, so they are not cut by
        // the rounded shape. Padding comes after clickable, so the padded area also takes clicks.
        Box(
            Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .shadow(
                    if (isFocused) 14.dp else 0.dp,
                    shape = cornerShape,
                    clip = false,
                    ambientColor = selectedColor.copy(alpha = 0.9f),
                    spotColor = selectedColor.copy(alpha = 0.9f)
                )
                .then(
                    if (isFocused && isChosen) Modifier.border(2.dp, borderColor, cornerShape)
                    else Modifier
                )
                .clip(cornerShape)
                .background(bg)
                .onFocusChanged { isFocused = it.isFocused }
                .clickable(
                    onClick = { onSelect(null); onShowMenuChange(false) }
                )
                .padding(horizontal = 20.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Bold weight follows the same chosen-or-focused rule as the text colour.
            Text(
                text = text,
                color = textColor,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = if (isChosen || isFocused) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
