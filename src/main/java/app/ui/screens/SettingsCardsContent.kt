/*
 * Forwards all twenty-two of its parameters, unchanged, to supportTicketsScreen, so the ticket
 * list, the selected ticket, the form state with its per-field values, errors and image names, the
 * toggles and the callbacks reach that screen as one call.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.models.SupportCreateTicketResponse

@Composable
fun SettingsCardsContent(
    items: List<SupportCreateTicketResponse>,
    isSelected: Boolean,
    title: String,
    enabled: Boolean,
    subtitle: String?,
    checked: Boolean,
    description: String?,
    selectedTicket: SupportCreateTicketResponse?,
    autoConnectOnLaunch: Boolean,
    formTitle: String,
    formValues: Map<SupportFormField, String>,
    fieldErrors: Set<SupportFormField>,
    fieldImageNames: Map<SupportFormField, String>,
    onFieldChanged: (Any?, Any?, Any?, Any?) -> Unit,
    onPickImage: () -> Unit,
    onSubmit: (Any?, Any?) -> Unit,
    onToggleNotifications: (Any?, Any?) -> Unit,
    onToggleAutoConnect: () -> Unit,
    onBack: () -> Unit,
    errorMessage: String?,
    color: Color,
    modifier: Modifier
) {
    // Arguments are passed by position in the declared order, so reordering parameters here or in
    // supportTicketsScreen compiles silently wherever neighbouring types match, for example the
    // several Boolean or String? slots.
    supportTicketsScreen(
        items,
        isSelected,
        title,
        enabled,
        subtitle,
        checked,
        description,
        selectedTicket,
        autoConnectOnLaunch,
        formTitle,
        formValues,
        fieldErrors,
        fieldImageNames,
        onFieldChanged,
        onPickImage,
        onSubmit,
        onToggleNotifications,
        onToggleAutoConnect,
        onBack,
        errorMessage,
        color,
        modifier
    )
}
