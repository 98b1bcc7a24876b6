package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import app.models.Notification

suspend fun ScrollToInvoiceEffect(
    invoiceId: String?,
    invoices: List<Notification>,
    listState: LazyListState
) {
    // A null id and an id that matches nothing both give -1. Item ids are trimmed before the
    // comparison, and the requested id is used as is.
    val targetIndex = invoiceId?.let { id ->
        invoices.indexOfFirst { item -> item.id?.let { it.trim() } == id }
    } ?: -1
    if (targetIndex >= 0) {
        listState.animateScrollToItem(targetIndex)
    }
}
