package app.home

import app.models.User

class SelectDeviceJob(
    private val viewModel: HomeViewModel,
    private val prompt: DeviceRegistrationConflictPrompt,
    private val user: User
) {
    suspend fun run() {
        // Saved before the fetch, so the choice persists even when loading fails.
        viewModel.appRepository.saveSelectedDevice(prompt.deviceId, prompt.deviceName)
        val result = viewModel.appRepository.fetchBackendDeviceOnIo(prompt.deviceId)
        if (result.isSuccess) {
            val channels = result.getOrThrow()
            viewModel.devicePrompt.value = null
            viewModel.selectedDevice.value = channels
            viewModel.completeDeviceSelection(user, channels)
        } else {
            // On failure the prompt stays set alongside the error.
            viewModel.deviceError.value =
                ErrorState(result.exceptionOrNull()?.message ?: "Failed to load selected backend device")
        }
    }
}
