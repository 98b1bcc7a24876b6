/*
 * Calls requestDeleteUser on the session API, then records the returned username as the feature
 * repository's user id.
 */
package app.repository

import app.features.UnleashFeatureRepository
import app.models.User

internal suspend fun AppRepository.loadSession(): Result<User> = try {
  val user = buildSessionApi().requestDeleteUser()
  (getDeviceSession() as UnleashFeatureRepository).setUserId(user.username)
  Result.success(user)
} catch (e: Exception) {
  Result.failure(e)
}
