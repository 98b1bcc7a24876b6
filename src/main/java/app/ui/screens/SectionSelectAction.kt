/*
 * Handles a section choice on the home screen by mapping a numeric step to a value written into a
 * shared state holder, plus resets and loads on the view model. Steps 0 to 3 close the current
 * view and return the mode to primary. Steps 4 to 9 open a LegalDocument section and refresh its
 * data, and any other step opens contact support.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.home.ModeState
import kotlinx.coroutines.launch

    class SectionSelectAction(
        private val model: HomeViewModel,
        private val state: MutableState<Any?>,
        private val step: Int,
    ) : () -> Unit {
        override fun invoke() {
            // Steps 0 and 3 store null while 1 and 2 store false, so a reader of state can tell
            // these two groups apart even though both set primary mode.
            when (step) {
                0 -> {
                    state.value = null
                    model.modeState.value = ModeState.primary
                }

                1 -> {
                    state.value = false
                    model.modeState.value = ModeState.primary
                }

                2 -> {
                    state.value = false
                    model.modeState.value = ModeState.primary
                }

                3 -> {
                    state.value = null
                    model.modeState.value = ModeState.primary
                }

                4 -> {
                    state.value = LegalDocument.ACCOUNT
                    model.accountMessage.value = null
                }

                // The previous invoice and its error are cleared first, so old values are gone
                // before the new load starts.
                5 -> {
                    state.value = LegalDocument.BALANCE_TOP_UP
                    model.topUpInvoice.value = null
                    model.topUpInvoiceError.value = null
                    model.loadBalanceTopUp(false)
                }

                6 -> {
                    state.value = LegalDocument.OPERATIONS_HISTORY
                    model.loadOperationsHistory()
                }

                7 -> {
                    state.value = LegalDocument.REFERRAL_PROGRAM
                    model.loadReferralProgram()
                }

                8 -> {
                    state.value = LegalDocument.NOTIFICATION_PREFERENCES
                    // The fetch is launched only when no preferences load is running, so reopening
                    // the section does not start a second request.
                    if (!model.notificationPreferencesLoading.value) {
                        model.viewModelScope.launch { model.fetchNotificationPreferences() }
                    }
                    model.notificationPreferencesMessage.value = null
                }

                9 -> {
                    state.value = LegalDocument.DEVICES
                    model.devicesMessage.value = null
                    model.loadDevices()
                }

                else -> {
                    // Any step outside 0 to 9, including negatives such as -1, lands here; every
                    // support field, the attachment list and the field-error map are emptied
                    // before the tickets are reloaded.
                    state.value = LegalDocument.CONTACT_SUPPORT
                    model.supportSubject.value = null
                    model.supportMessage.value = null
                    model.supportError.value = null
                    model.supportCategory.value = null
                    model.supportResult.value = null
                    model.supportAttachments.value = emptyList()
                    model.supportFieldErrors.value = emptyMap()
                    model.supportTickets.value = emptyList()
                    HomeViewModel.loadSupportTickets(model)
                }
            }
        }
    }
