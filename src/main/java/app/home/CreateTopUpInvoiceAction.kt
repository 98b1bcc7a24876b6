/*
 * Creates a top-up invoice for the view model: it checks the amount, posts the request through the
 * repository, then writes the outcome into the view model's busy flag, invoice value, error text
 * and notifications. Callers build it with the form inputs and call run from a coroutine.
 */
package app.home

import app.models.EventRequest
import kotlin.coroutines.cancellation.CancellationException

internal class CreateTopUpInvoiceAction(
    private val viewModel: AccountViewModel,
    private val amount: String,
    private val paymentMethod: EventRequest,
    private val currency: String,
    private val email: String?,
    private val note: String?
) {
    suspend fun run() {
        viewModel.isCreatingTopUpInvoice.value = true
        viewModel.topUpInvoiceError.value = null
        try {
            val amountNum = amount.toDoubleOrNull()
            // Rejects text that does not parse or is not positive, so "abc" and "0" set the error
            // while "12.5" passes; the early return still runs the finally block, which clears the
            // busy flag.
            if (amountNum == null || amountNum <= 0) {
                viewModel.topUpInvoiceError.value = "Amount must be greater than 0"
                return
            }

            val result = viewModel.repository.postEventOnIo(
                paymentMethod = paymentMethod,
                currency = currency,
                amount = amount,
                email = email,
                notes = note
            )

            if (result.isSuccess) {
                viewModel.topUpInvoice.value = result.getOrNull()
                viewModel.addNotification(
                    type = "billing",
                    title = "Top-up invoice created",
                    body = "A top-up invoice for ${'$'}${amount} $currency was created."
                )
            } else {
                viewModel.topUpInvoiceError.value =
                    result.exceptionOrNull()?.message ?: "Failed to create top-up invoice"
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            throw e
        } catch (e: Exception) {
            viewModel.topUpInvoiceError.value = e.message ?: "Failed to create top-up invoice"
        } finally {
            viewModel.isCreatingTopUpInvoice.value = false
        }
    }
}
