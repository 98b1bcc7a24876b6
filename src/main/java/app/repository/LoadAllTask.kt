/*
 * Lists devices through the user API and returns them, or any thrown exception, as a Result.
 */
package app.repository

import app.models.Device

internal class LoadAllTask(
    private val repo: AppRepository
) {
    suspend fun run(): Result<List<Device>> = try {
        val userApi = repo.buildUserApi()
        val devices = userApi.getDevices()
        Result.success(devices)
    } catch (e: Exception) { Result.failure(e) }
}
