/*
 * Loads payment methods into the view model, with paymentLoading raised for the call and cleared
 * in finally. A failed Result and a thrown exception both end in paymentError, with a fixed
 * message used when the exception carries none.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

suspend fun LoadPaymentMethods(viewModel: HomeViewModel) {
    viewModel.paymentLoading.value = true
    viewModel.paymentError.value = null
    try {
        val outRefreshTokenOnIo = viewModel.appRepository.refreshTokenOnIo()
        if (outRefreshTokenOnIo.isSuccess) {
            viewModel.paymentMethods.value = outRefreshTokenOnIo.getOrNull()
        } else {
            val str = "Failed to load payment methods"
            viewModel.paymentError.value = outRefreshTokenOnIo.exceptionOrNull()?.message ?: str
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.paymentError.value = e.message ?: "Failed to load payment methods"
    } finally {
        viewModel.paymentLoading.value = false
    }
}
