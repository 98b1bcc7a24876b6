/*
 * Makes sure the view model holds a device. It refreshes the known device through
 * fetchChannelsOnIo, and falls back to getOrCreateDevice when there is no device or the refresh
 * yields nothing. Any device it obtains goes to onDeviceReady along with the given request.
 */
package app.home

import app.logging.AppLog
import app.models.User
import app.repository.DeviceAlreadyExistsException

internal class EnsureDeviceAction(
    private val viewModel: AccountViewModel,
    private val deviceRequest: User?
) {
    suspend fun run() {
        var device = viewModel.currentDevice.value

        if (device != null) {
            AppLog.debug("SharedHomeViewModel: Refreshing current device: ${device.id}")
            // A failed refresh leaves device null, which sends control into the get-or-create
            // branch below.
            device = viewModel.repository.fetchChannelsOnIo(device.id).getOrNull()
        }

        if (device == null) {
            AppLog.debug("SharedHomeViewModel: Getting or creating device...")
            val result = viewModel.repository.getOrCreateDevice(null, null, null)
            device = result.getOrNull()
            if (device == null) {
                val exception = result.exceptionOrNull()
                // A name conflict becomes a prompt built from the conflicting account's details,
                // with the device name used when the account has no name; other failures are only
                // logged.
                val conflict = exception as? DeviceAlreadyExistsException
                if (conflict != null) {
                    AppLog.warn("SharedHomeViewModel: Device name conflict detected for '${conflict.deviceName}'")
                    viewModel.deviceConflictPrompt.value = DeviceRegistrationConflictPrompt(
                        conflict.account.id,
                        conflict.account.name ?: conflict.deviceName,
                        conflict.account.externalUuid,
                        conflict.deviceName
                    )
                } else {
                    AppLog.error("SharedHomeViewModel: Failed to get/create device: $exception")
                }
            } else {
                viewModel.deviceConflictPrompt.value = null
                AppLog.debug("SharedHomeViewModel: Device obtained: ${device.id}")
            }
        }

        if (device != null) {
            viewModel.currentDevice.value = device
            viewModel.onDeviceReady(deviceRequest = deviceRequest, localDevice = device)
        }
    }
}
