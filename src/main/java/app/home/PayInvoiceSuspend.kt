/*
 * Pays an invoice with an optional token and holds isPaying while the call runs. A confirmed
 * payment loads the payment result, refreshes the balance and session, then posts a billing
 * notice; an unconfirmed payment, failed result or thrown exception sets payError instead.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeViewModel.payInvoiceSuspend(invoiceId: String, paymentToken: String?) {
    isPaying.value = true
    payError.value = null
    try {
        repository.payInvoice(invoiceId, paymentToken).fold(
            onSuccess = { paid ->
                if (!paid) {
                    payError.value = "Payment was not completed"
                    // Because fold is inline, this return leaves the whole function and skips the
                    // refresh and notice, while finally still clears isPaying.
                    return
                }
                repository.fetchRemoteOnIo(invoiceId).onSuccess { paymentResult.value = it }
                refreshBalance()
                reloadSession()
                postNotice(
                    type = "billing",
                    subject = "Top-up payment completed",
                    body = "Your top-up payment was completed successfully."
                )
            },
            onFailure = { error ->
                payError.value = error.message ?: "Failed to pay invoice"
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        payError.value = e.message ?: "Failed to pay invoice"
    } finally {
        isPaying.value = false
    }
}
