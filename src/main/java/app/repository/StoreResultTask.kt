/*
 * Calls changePassword on the session API with the given name, records the returned username as
 * the feature repository's user id, and wraps the user, or any exception, in a Result.
 */
package app.repository

import app.models.User
import app.features.UnleashFeatureRepository

internal class StoreResultTask(
    private val repo: AppRepository,
    private val name: String
) {
    suspend fun run(): Result<User> = try {
        val sessionApi = repo.buildSessionApi()
        val user = sessionApi.changePassword(name)
        (repo.getDeviceSession() as UnleashFeatureRepository).setUserId(user.username)
        Result.success(user)
    } catch (e: Exception) { Result.failure(e) }
}
