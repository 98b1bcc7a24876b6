package app.repository

import app.api.RegisterFcmToken
import app.api.RegisterFcmTokenLegacy
import app.models.NotificationPreferencesResponse

internal suspend fun AppRepository.executeWithFallback(fcmToken: String): Result<NotificationPreferencesResponse> = try {
  val api = buildTokenApi()
  // The current token call goes first, the legacy notif/ one is the fallback. Exceptions become failures.
  Result.success(api.invokeWithFallback({ RegisterFcmToken(api, fcmToken).register() }, { RegisterFcmTokenLegacy(api, fcmToken).register() }))
} catch (e: Exception) {
  Result.failure(e)
}
