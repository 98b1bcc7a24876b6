/*
 * Loads up to 50 invoice items into invoices while invoicesLoading brackets the call. A failed
 * result or a thrown exception becomes a message in invoicesError, and cancellation is rethrown
 * instead of being recorded.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeViewModel.loadInvoices() {
    invoicesLoading.value = true
    invoicesError.value = null
    try {
        val result = repository.fetchPlaylistOnIo(limit = 50)
        if (result.isSuccess) {
            invoices.value = result.getOrNull()?.items ?: emptyList()
        } else {
            invoicesError.value = result.exceptionOrNull()?.message ?: "Failed to load invoices"
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        invoicesError.value = e.message ?: "Failed to load invoices"
    } finally {
        invoicesLoading.value = false
    }
}
