/*
 * Asks the API service to fill a device code for the given key and reports the outcome through the
 * two callbacks, turning a false result or an ordinary exception into an error message.
 */
package app.home

import app.models.DeviceCodeFillRequest
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeViewModel.authorizeDeviceSuspend(
    deviceKey: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    try {
        val result = repository.createApiService().fillDeviceCode(
            DeviceCodeFillRequest(deviceKey)
        )
        if (result) onSuccess() else onError("Failed to authorize device")
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as an authorization failure.
        throw e
    } catch (e: Exception) {
        onError(e.message ?: "Failed to authorize device")
    }
}
