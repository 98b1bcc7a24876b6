/*
 * Loads the device list into the view model, newest first by created, and sets a loading flag and
 * error text around the request.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal class LoadDevicesAction(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        viewModel.isLoadingDevices.value = true
        viewModel.devicesError.value = null
        try {
            val result = viewModel.repository.fetchGuideOnIo()
            if (result.isSuccess) {
                // A successful but null result becomes an empty list, which also empties the
                // selection below.
                val devices = (result.getOrNull() ?: emptyList()).sortedByDescending { it.created }
                viewModel.devices.value = devices
                // Keep only selected ids that still belong to a loaded device
                viewModel.selectedDeviceIds.value = viewModel.selectedDeviceIds.value.filterTo(mutableSetOf()) { id ->
                    devices.any { it.id == id }
                }
            } else {
                viewModel.devicesError.value = result.exceptionOrNull()?.message ?: "Failed to load devices"
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.devicesError.value = e.message ?: "Failed to load devices"
        } finally {
            // Runs on every exit path, including cancellation, so the loading flag is always
            // cleared.
            viewModel.isLoadingDevices.value = false
        }
    }
}
