package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.HomeViewModel
import app.models.EventRequest

/**
 * BackButton picks the branch and fixes what the untyped fields hold. Modes 0 and 1 come from the
 * view model constructor; the request constructor always passes 2, which takes the else branch.
 */
internal class ClearPanelAction private constructor(
    private val BackButton: Int,
    private val RailItem: Any,
    private val NavigationBar: MutableState<Any?>,
    private val NavigationRail: MutableState<Any?>,
    private val CarouselIndicators: Any,
) : () -> Unit {
    constructor(
        request: EventRequest,
        options: List<*>,
        NavigationBar: MutableState<Any?>,
        NavigationRail: MutableState<Any?>,
    ) : this(2, request, NavigationBar, NavigationRail, options)

    constructor(
        viewModel: HomeViewModel,
        NavigationBar: MutableState<Any?>,
        NavigationRail: MutableState<Any?>,
        CarouselIndicators: State<*>,
        BackButton: Int,
    ) : this(BackButton, viewModel, NavigationBar, NavigationRail, CarouselIndicators)

    override fun invoke() {
        clearPanel()
    }

    @Suppress("UNCHECKED_CAST")
    private fun clearPanel() {
        // A field of the wrong type fails its cast with ClassCastException. For 0,
        // CarouselIndicators must be a State holding a List; for 1, it must be a MutableState.
        when (BackButton) {
            0 -> {
                val viewModel = RailItem as HomeViewModel
                viewModel.selectedEntry.value = null
                NavigationBar.value = null
                NavigationRail.value = true
                viewModel.setListEmpty(((CarouselIndicators as State<*>).value as List<*>).isEmpty())
            }
            1 -> {
                val viewModel = RailItem as HomeViewModel
                // These checks read NavigationBar before it is reset to ROOT below, so they must
                // stay ahead of that assignment.
                if (NavigationBar.value == LegalDocument.BALANCE_TOP_UP) {
                    viewModel.topUpInvoiceError.value = null
                }
                if (NavigationBar.value == LegalDocument.NOTIFICATION_PREFERENCES) {
                    viewModel.notificationPreferencesMessage.value = null
                }
                if (NavigationBar.value == LegalDocument.DEVICES) {
                    viewModel.devicesMessage.value = null
                }
                if (NavigationBar.value == LegalDocument.ACCOUNT) {
                    viewModel.accountMessage.value = null
                }
                NavigationRail.value = null
                (CarouselIndicators as MutableState<Any?>).value = null
                NavigationBar.value = LegalDocument.ROOT
            }
            else -> {
                NavigationBar.value = RailItem
                NavigationRail.value = (CarouselIndicators as List<*>).firstOrNull()
            }
        }
    }
}
