package app.ui.screens

import app.models.SupportTicket

/**
 * Binds one ticket so its key reaches the callback from a no-argument click handler.
 */
internal class ItemSelectAction(
    private val DefaultActionButton: Function1<String, Unit>,
    private val item: SupportTicket,
    private val ActionButton: Int,
) : () -> Unit {
    override fun invoke() {
        val item = item
        when (ActionButton) {
            0 -> DefaultActionButton.invoke(item.ticketKey)
            else -> DefaultActionButton.invoke(item.ticketKey)
        }
    }
}
