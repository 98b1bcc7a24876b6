package app.repository

import app.api.RegisterFcmToken
import app.api.RegisterFcmTokenLegacy
import app.models.NotificationPreferencesResponse

internal suspend fun AppRepository.executeWithFallback(fcmToken: String): Result<NotificationPreferencesResponse> = try {
  val api = buildTokenApi()
  // Both the legacy and current token calls are handed over. Exceptions become failures.
  Result.success(api.invokeWithFallback({ RegisterFcmTokenLegacy(api, fcmToken).register() }, { RegisterFcmToken(api, fcmToken).register() }))
} catch (e: Exception) {
  Result.failure(e)
}
