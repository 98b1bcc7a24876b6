/*
 * Requests a Telegram auth code for the given platform string; unlike the internal jobs, this
 * extension is public.
 */
package app.repository

import app.models.TelegramAuthData
import app.models.TelegramCodeFetchRequest

suspend fun AppRepository.registerDevice(devicePlatform: String): Result<TelegramAuthData> = try {
  val request = TelegramCodeFetchRequest(devicePlatform)
  val response = createApiService().fetchTelegramCode(request)
  Result.success(response)
} catch (e: Exception) {
  Result.failure(e)
}
