/*
 * Suspends until the list has jumped without animation to the last item; an empty list is left
 * untouched.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import app.models.SupportCreateTicketResponse

suspend fun ScrollToLastItemEffect(
    items: List<*>,
    listState: LazyListState
) {
    // The guard matters because lastIndex is -1 for an empty list.
    if (items.isNotEmpty()) {
        listState.scrollToItem(items.lastIndex)
    }
}
