package app.repository

internal suspend fun AppRepository.executeWithFallback(fcmToken: String): Result<FcmTokenResponse> = try {
  val api = buildTokenApi()
  // Both the legacy and current token calls are handed over. Exceptions become failures.
  Result.success(api.invokeWithFallback({ api.registerFcmTokenLegacy(fcmToken) }, { api.registerFcmToken(fcmToken) }))
} catch (e: Exception) {
  Result.failure(e)
}
