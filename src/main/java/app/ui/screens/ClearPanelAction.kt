package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.HomeViewModel
import app.models.EventRequest

/**
 * mode picks the branch and fixes what the untyped fields hold. Modes 0 and 1 come from the
 * view model constructor; the request constructor always passes 2, which takes the else branch.
 */
internal class ClearPanelAction private constructor(
    private val mode: Int,
    private val target: Any,
    private val section: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    private val extra: Any,
) : () -> Unit {
    constructor(
        request: EventRequest,
        options: List<*>,
        section: MutableState<Any?>,
        detail: MutableState<Any?>,
    ) : this(2, request, section, detail, options)

    constructor(
        viewModel: HomeViewModel,
        section: MutableState<Any?>,
        detail: MutableState<Any?>,
        extra: State<*>,
        mode: Int,
    ) : this(mode, viewModel, section, detail, extra)

    override fun invoke() {
        clearPanel()
    }

    @Suppress("UNCHECKED_CAST")
    private fun clearPanel() {
        // A field of the wrong type fails its cast with ClassCastException. For 0,
        // extra must be a State holding a List; for 1, it must be a MutableState.
        when (mode) {
            0 -> {
                val viewModel = target as HomeViewModel
                viewModel.selectedEntry.value = null
                section.value = null
                detail.value = true
                viewModel.setListEmpty(((extra as State<*>).value as List<*>).isEmpty())
            }
            1 -> {
                val viewModel = target as HomeViewModel
                // These checks read section before it is reset to ROOT below, so they must
                // stay ahead of that assignment.
                if (section.value == LegalDocument.BALANCE_TOP_UP) {
                    viewModel.topUpInvoiceError.value = null
                }
                if (section.value == LegalDocument.NOTIFICATION_PREFERENCES) {
                    viewModel.notificationPreferencesMessage.value = null
                }
                if (section.value == LegalDocument.DEVICES) {
                    viewModel.devicesMessage.value = null
                }
                if (section.value == LegalDocument.ACCOUNT) {
                    viewModel.accountMessage.value = null
                }
                detail.value = null
                (extra as MutableState<Any?>).value = null
                section.value = LegalDocument.ROOT
            }
            else -> {
                section.value = target
                detail.value = (extra as List<*>).firstOrNull()
            }
        }
    }
}
