/*
 * Renders one row of a lazy country list as a rounded, clickable box that shows the flag and the
 * localized name for the code at the given index. The row keeps its own focus flag in remembered
 * state. Focus and the selected code together choose the background, text colour, font weight,
 * shadow and border. A click passes the code to onSelect and then to onClose.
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp


import java.util.Locale

/** Элемент списка стран: флаг и название страны, фон и рамка зависят от выбора и фокуса. */
class CountryItemContent(
    private val countries: List<String>,
    private val selectedCountry: String,
    private val selectedColor: Color,
    private val highlightColor: Color,
    private val defaultColor: Color,
    private val borderColor: Color,
    private val itemShape: RoundedCornerShape,
    private val selectedBorderColor: Color,
    private val onSelect: (String) -> Unit,
    private val onClose: (String) -> Unit
) {
    /**
     * Must be called with an index inside countries, because an out-of-range index throws from the
     * list lookup below.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val code = countries[index]
        // Remembered per item so focus survives recomposition, and only the onFocusChanged
        // callback below ever changes it.
        var isFocused by remember { mutableStateOf(false) }
        val isSelected = selectedCountry == code
        // Focus outranks selection: a row that is both focused and selected gets selectedColor,
        // not highlightColor.
        val bgColor = when {
            isFocused -> selectedColor
            isSelected -> highlightColor
            else -> defaultColor
        }
        // Selected or focused rows switch to a fixed dark text colour, while all other rows reuse
        // borderColor for their text.
        val textColor = if (isSelected || isFocused) Color(0xFF03243A) else borderColor
        // Modifier order matters here. Shadow and border come before clip so the clip does not cut
        // them off, and background follows clip so it takes the rounded shape. onFocusChanged sits
        // before clickable so it sees the focus of clickable's focus node. Padding comes last so
        // it lies inside the clickable, coloured area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = if (isFocused) 14.dp else 0.dp,
                    shape = itemShape,
                    ambientColor = selectedColor.copy(alpha = 0.9f),
                    spotColor = selectedColor.copy(alpha = 0.9f)
                )
                .then(
                    if (isFocused && isSelected) {
                        // The outline is drawn only when the focused row is also the selected one.
                        Modifier.border(2.dp, selectedBorderColor, itemShape)
                    } else Modifier
                )
                .clip(itemShape)
                .background(bgColor)
                .onFocusChanged { isFocused = it.isFocused }
                .clickable {
                    // Selection is reported before onClose, and both callbacks receive the same
                    // code.
                    onSelect(code)
                    onClose(code)
                }
                .padding(horizontal = 20.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // If the locale lookup gives an empty display name, the raw code is shown after the
            // flag instead.
            Text(
                text = "${flagEmoji(code)}  ${Locale("", code).displayCountry.ifEmpty { code }}",
                color = textColor,
                fontWeight = if (code == selectedCountry || isFocused) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
