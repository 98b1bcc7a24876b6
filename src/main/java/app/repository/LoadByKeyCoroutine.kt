/*
 * Fetches the device for key through the owner's user API, returning it or the caught exception as
 * a Result.
 */
package app.repository

import app.models.Device

internal class LoadByKeyCoroutine(
    private val owner: AppRepository,
    private val key: String,
) {
    suspend operator fun invoke(): Result<Device> = try {
        val api = owner.buildUserApi()
        Result.success(api.getDevice(key))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
