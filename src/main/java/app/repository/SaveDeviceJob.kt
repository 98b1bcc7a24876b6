/*
 * Registers a user, sets its username as the feature user id, then fetches features; an exception
 * at any step, the cast included, yields failure.
 */
package app.repository

import app.features.UnleashFeatureRepository
import app.models.RegisterRequest
import app.models.User

internal suspend fun AppRepository.saveDevice(request: RegisterRequest): Result<User> = try {
  val user = buildSessionApi().registerUser(request)
  (getDeviceSession() as UnleashFeatureRepository).setUserId(user.username)
  (getDeviceSession() as UnleashFeatureRepository).fetchFeatures()
  Result.success(user)
} catch (e: Exception) {
  Result.failure(e)
}
