/*
 * Passes the ticket's ticketKey to onSelect when invoked. Both kind branches make the same call.
 */
package app.ui.screens

import app.models.SupportTicket

internal class ItemSelectAction(
    private val onSelect: Function1<String, Unit>,
    private val item: SupportTicket,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onSelect.invoke(item.ticketKey)
            else -> onSelect.invoke(item.ticketKey)
        }
    }
}
