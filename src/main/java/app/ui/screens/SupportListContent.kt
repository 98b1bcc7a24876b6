/*
 * Acts as a LazyListScope content lambda, so an instance can be passed wherever lazy list content
 * is expected; its fields are captured once at construction and shared by the header and every
 * row.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusRequester

/** Lazy column content: a header item followed by one row per list entry. */
class SupportListContent(
    private val items: List<ListedItem>,
    private val listState: String,
    private val role: Long,
    private val containerStyle: Long,
    private val actionTextStyled: Long,
    private val lineColor: Long,
    private val focusRequester: FocusRequester,
    private val emptyShape: RoundedCornerShape,
    private val managerApp: Long,
    private val horizontalAlignment: (String) -> Unit,
    private val content: (String) -> Unit,
    private val onBack: String
) : (LazyListScope) -> Unit {
    /**
     * Only registers items here; their composables run later, when the lazy list lays them out.
     */
    override fun invoke(p1: LazyListScope) {
        // The header alone receives focusRequester and onBack.
        p1.item {
            CountryPickerItem(
                listState, role, containerStyle,
                actionTextStyled, lineColor, focusRequester,
                emptyShape, managerApp,
                horizontalAlignment,
                content,
                onBack
            )
        }
        // Rows carry no key, so they are tracked by position; an empty list shows only the header.
        p1.items(items) { item ->
            CountryItemContent(
                item, listState, role,
                containerStyle, actionTextStyled, lineColor,
                emptyShape, managerApp,
                horizontalAlignment,
                content
            )
        }
    }
}
