/*
 * Builds a submit callback that picks one of three handlers based on which values are present.
 * Without an invoice, it passes the stored request, a non-blank title and the optional
 * DefaultSection text to DefaultActionButton. With an invoice, a non-blank DefaultAppPadding goes
 * to DefaultBottomRail; otherwise the invoice id goes to DefaultCard.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.models.EventRequest
import app.models.Invoice

internal class FormSubmitAction(
    private val ActionButton: Invoice?,
    private val DefaultActionButton: (EventRequest, String, String?) -> Unit,
    private val DefaultAppPadding: String?,
    private val DefaultBottomRail: Function1<String, Unit>,
    private val DefaultCard: Function1<String, Unit>,
    private val DefaultNavigationState: MutableState<EventRequest?>,
    private val DefaultRail: MutableState<String?>,
    private val DefaultSection: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The local copy lets the nullable property smart-cast to Invoice in the else branch.
        val ActionButton = ActionButton
        if (ActionButton == null) {
            val mainScreenDestinationOrDefault = DefaultNavigationState.value
            val title = DefaultRail.value
            // If there is no request, or the title is null or blank, nothing runs.
            if (mainScreenDestinationOrDefault != null && title != null && !title.isBlank()) {
                DefaultActionButton.invoke(
                    mainScreenDestinationOrDefault,
                    title,
                    DefaultSection.value
                )
            }
        } else {
            val it = DefaultAppPadding
            if (it != null && !it.isBlank()) {
                DefaultBottomRail.invoke(it)
            } else {
                val id = ActionButton.id
                // A null id also ends the call without running any handler.
                if (id != null) {
                    DefaultCard.invoke(id)
                }
            }
        }
    }
}
