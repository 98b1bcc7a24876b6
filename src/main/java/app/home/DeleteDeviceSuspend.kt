/*
 * Deletes a device through the repository and marks its id as deleting while the call runs. On
 * success it drops the device from the list and clears the selection if the selection held that
 * device; otherwise it records an error.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeViewModel.deleteDeviceSuspend(deviceId: String) {
    // The id is added before the call so observers of deletingDeviceIds can show progress for each
    // device.
    deletingDeviceIds.value = deletingDeviceIds.value.plus(deviceId)
    try {
        repository.fetchBannerOnIo(deviceId).fold(
            onSuccess = {
                devices.value = devices.value.filterNot { it.id == deviceId }
                if (selectedDevice.value?.id == deviceId) {
                    selectedDevice.value = null
                }
            },
            onFailure = {
                deviceError.value = it.message ?: "Failed to delete device"
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        deviceError.value = e.message ?: "Failed to delete device"
    } finally {
        // Runs on success, failure and cancellation alike, so the id does not stay marked as
        // deleting.
        deletingDeviceIds.value = deletingDeviceIds.value.minus(deviceId)
    }
}
