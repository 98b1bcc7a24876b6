/*
 * Lists invoices through the owner's API service as one suspend call, turning any thrown exception
 * into a failed Result.
 */
package app.repository

import app.models.InvoiceOptions
import app.models.PaginatedInvoiceResponse

internal class CreateRequestCoroutine(
    private val owner: AppRepository,
    private val first: Int,
    private val second: Int,
) {
    suspend operator fun invoke(): Result<PaginatedInvoiceResponse> = try {
        val api = owner.buildApiService()
        // first and second keep their order inside InvoiceOptions.
        Result.success(api.listInvoices(InvoiceOptions(first, second)))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
