/*
 * Applies the device chosen from a registration conflict prompt: it stores the choice, loads that
 * device's channels and passes them to completeDeviceSelection, or sets deviceError.
 */
package app.home

import app.models.User

class SelectDeviceJob(
    private val viewModel: HomeViewModel,
    private val prompt: DeviceRegistrationConflictPrompt,
    private val user: User
) {
    suspend fun run() {
        // Saved before fetching, so the choice stays stored even if loading the channels fails.
        viewModel.appRepository.saveSelectedDevice(prompt.backendDeviceId, prompt.backendDeviceName)
        val result = viewModel.appRepository.fetchChannelsOnIo(prompt.backendDeviceId)
        if (result.isSuccess) {
            val channels = result.getOrThrow()
            // The prompt is cleared only on success; on failure it stays set alongside
            // deviceError.
            viewModel.devicePrompt.value = null
            viewModel.selectedDevice.value = channels
            viewModel.completeDeviceSelection(user, channels)
        } else {
            viewModel.deviceError.value =
                result.exceptionOrNull()?.message ?: "Failed to load selected backend device"
        }
    }
}
