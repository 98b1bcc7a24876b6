/*
 * Fetches the support comments of the ticket with the given name through the device API and
 * returns them, or any thrown exception, as a Result.
 */
package app.repository

import app.models.SupportComment

internal class ResolveFileTask(
    private val offset: Int,
    private val limit: Int,
    private val repo: AppRepository,
    private val name: String
) {
    suspend fun run(): Result<List<SupportComment>> = try {
        val api = repo.buildDeviceApi()
        val supportTicket = api.fetchTicket(name)
        Result.success(supportTicket)
    } catch (e: Exception) { Result.failure(e) }
}
