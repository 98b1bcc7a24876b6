/*
 * Deletes the device for token through the user API and returns the device that the backend sends
 * back.
 */
package app.repository

import app.models.Device
import app.prefs.DevicePrefs

internal class ResetDeviceIdCall(
    private val repository: AppRepository,
    private val token: String,
) {
    suspend fun run(): Result<app.models.Device> = try {
        val user = repository.buildUserApi()
        val backendDevice = user.deleteDevice(token)
        val selectedOverride = repository.overriddenDeviceId()
        // The stored override is cleared only when it names that same device, so an override for
        // another device is kept.
        if (selectedOverride == backendDevice.id) {
            (repository.deviceStore as DevicePrefs?)?.putString("device_id_override", null)
        }
        Result.success(backendDevice)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
