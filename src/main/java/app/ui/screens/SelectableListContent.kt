package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.SupportTicket

/** Composes the support ticket list with the captured arguments. */
fun SelectableListContent(
    items: List<SupportTicket>,
    enabled: String,
    loading: Boolean,
    title: Set<Long>,
    onItemState: String,
    transition: () -> Unit,
    handler: (String) -> Unit,
    provider: Long,
    notice: Modifier
): @Composable () -> Unit = {
    SupportTicketList(
        items, enabled, loading, title, onItemState,
        transition, handler, provider, notice
    )
}
