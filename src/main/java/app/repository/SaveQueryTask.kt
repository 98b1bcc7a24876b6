/*
 * Sends a user update through the session API, then passes the returned username to the feature
 * repository got from getDeviceSession; the user, or any exception, becomes the Result.
 */
package app.repository

import app.models.User
import app.features.UnleashFeatureRepository
import app.models.UpdateUserRequest

internal class SaveQueryTask(
    private val repo: AppRepository,
    private val query: UpdateUserRequest
) {
    suspend fun run(): Result<User> = try {
        val sessionApi = repo.buildSessionApi()
        // If this call throws, setUserId is skipped and the failure is returned.
        val user = sessionApi.updateUser(query)
        (repo.getDeviceSession() as UnleashFeatureRepository).setUserId(user.username)
        Result.success(user)
    } catch (e: Exception) { Result.failure(e) }
}
