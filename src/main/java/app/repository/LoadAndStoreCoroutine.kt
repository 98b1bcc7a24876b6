/*
 * Loads the current user, stores its username as the device session's user id and, when save is
 * true, fetches features.
 */
package app.repository

import app.models.User

internal class LoadAndStoreCoroutine(
    private val owner: AppRepository,
    private val save: Boolean,
) {
    suspend operator fun invoke(): Result<User> {
        return try {
            val repository = owner.buildSessionApi().getUserInfo()
            // A throw after this line still leaves the user id set, yet the Result is a failure.
            owner.getDeviceSession().setUserId(repository.username)
            if (save) {
                owner.getDeviceSession().fetchFeatures()
            }
            Result.success(repository)
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
