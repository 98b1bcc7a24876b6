/*
 * Requests a web session code for this device from the API service. It reports the result through
 * callbacks instead of view model state: onSuccess gets the code and onError gets a message.
 */
package app.home

import android.os.Build
import app.logging.AppLog
import app.models.WebSessionCodeRequest
import kotlin.coroutines.cancellation.CancellationException

internal class RequestWebSessionCodeAction(
    private val viewModel: AccountViewModel,
    private val onSuccess: (String) -> Unit,
    private val onError: (String) -> Unit
) {
    suspend fun run() {
        try {
            val repo = viewModel.repository
            val deviceId = repo.resolveDeviceId()
            val deviceName = Build.MODEL
            val service = repo.createApiService()
            // The request carries a scope list with the single entry "self:*", the device's
            // Build.MODEL as its name, and the resolved device id.
            val response = service.requestWebSessionCode(
                WebSessionCodeRequest(
                    listOf("self:*"),
                    deviceName,
                    deviceId
                )
            )
            onSuccess(response.code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.error("SharedHomeViewModel: requestWebSessionCode failed: ${e.message}", e)
            onError(e.message ?: "Failed to prepare web session")
        }
    }
}
