/*
 * Fetches the invoice for the given name through the API service and returns it, or any thrown
 * exception, as a Result.
 */
package app.repository

import app.models.Invoice

internal class DeleteItemTask(
    private val repo: AppRepository,
    private val name: String
) {
    suspend fun run(): Result<Invoice> = try {
        val apiService = repo.buildApiService()
        val invoices = apiService.getInvoice(name)
        Result.success(invoices)
    } catch (e: Exception) { Result.failure(e) }
}
