/*
 * Creates a support ticket from appName, platform and version using token, then uploads payload as
 * a debug log under the new ticket's key with deviceKey and encryptionKey. Both results are
 * returned as a pair, and an Exception at either step fails the whole call.
 */
package app.repository

import app.models.DebugLogUploadResult
import app.models.SupportCreateTicketRequest
import app.models.SupportCreateTicketResponse

internal class RegisterDeviceCall(
    private val repository: AppRepository,
    private val appName: String,
    private val platform: String,
    private val version: String?,
    private val token: String?,
    private val deviceKey: String,
    private val payload: ByteArray,
    private val encryptionKey: String?,
) {
    suspend fun run(): Result<Pair<SupportCreateTicketResponse, DebugLogUploadResult>> = try {
        val api = repository.buildDeviceApi()
        val request = SupportCreateTicketRequest(appName, platform, version)
        val created = api.createTicket(request, token)
        // The upload needs created.key, so it must run after ticket creation.
        val upload = repository.buildDeviceApi().uploadDebugLog(
            created.key,
            deviceKey,
            payload,
            encryptionKey,
        )
        Result.success(created to upload)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
