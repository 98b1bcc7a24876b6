/*
 * Passes every argument, in the same order, straight to HomeScreenComponents.TicketDetailView, so
 * this composable adds no behaviour of its own and its parameter list must stay in step with that
 * function's.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.SupportTicket
import app.actions.VoidAction

@Composable
fun ScreenContentWrapper(
    uiState: SupportTicket,
    items: List<FeedItem>,
    isLoading: Boolean,
    title: String,
    isEnabled: Boolean,
    subtitle: String,
    actionLabel: String,
    onClick: VoidAction,
    content: @Composable () -> Unit,
    indexMapper: (Any?) -> Any?,
    modifier: Modifier = Modifier,
) {
    HomeScreenComponents.TicketDetailView(
        uiState,
        items,
        isLoading,
        title,
        isEnabled,
        subtitle,
        actionLabel,
        onClick,
        content,
        indexMapper,
        modifier,
    )
}
