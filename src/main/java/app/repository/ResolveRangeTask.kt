/*
 * Lists support tickets through the device API by passing the offset, the limit and an optional
 * name, and wraps the list response, or any exception, in a Result.
 */
package app.repository

import app.models.SupportTicketListResponse

internal class ResolveRangeTask(
    private val offset: Int,
    private val limit: Int,
    private val repo: AppRepository,
    private val name: String?
) {
    suspend fun run(): Result<SupportTicketListResponse> = try {
        val api = repo.buildDeviceApi()
        val supportTickets = api.listTickets(offset, limit, name)
        Result.success(supportTickets)
    } catch (e: Exception) { Result.failure(e) }
}
