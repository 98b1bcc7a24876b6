/*
 * Turns a payment submission of method, currency and amount into a top-up invoice request. It
 * launches CreateTopUpInvoiceAction in the view model's scope, but only when the view model does
 * not already report an invoice in progress.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.home.CreateTopUpInvoiceAction
import app.home.HomeViewModel
import app.models.EventRequest

class PaymentSubmitAction(private val viewModel: HomeViewModel) : Function3<EventRequest, String, String, Unit> {
    override fun invoke(
        method: EventRequest,
        currency: String,
        amount: String,
    ) {
        // Ignore the request while an invoice is already being created
        if (!viewModel.isCreatingTopUpInvoice.value) {
            // Launching in viewModelScope ties the request to the view model's lifetime, so
            // clearing the view model cancels it.
            viewModel.viewModelScope.launch {
                CreateTopUpInvoiceAction(
                    viewModel,
                    amount,
                    method,
                    currency,
                    null,
                    null,
                ).run()
            }
        }
    }
}
