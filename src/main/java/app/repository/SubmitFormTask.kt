/*
 * Builds a support ticket request from the account id, the secret and an optional scope, sends it
 * through the device API with an optional path, and returns the response, or any exception, as a
 * Result.
 */
package app.repository

import app.models.SupportCreateTicketResponse
import app.models.SupportCreateTicketRequest

internal class SubmitFormTask(
    private val repo: AppRepository,
    private val accountId: String,
    private val secret: String,
    private val scope: String?,
    private val path: String?
) {
    suspend fun run(): Result<SupportCreateTicketResponse> = try {
        // The path is not part of the request; it is passed to createTicket separately.
        val request = SupportCreateTicketRequest(accountId, secret, scope)
        val api = repo.buildDeviceApi()
        val supportTicket = api.createTicket(request, path)
        Result.success(supportTicket)
    } catch (e: Exception) { Result.failure(e) }
}
