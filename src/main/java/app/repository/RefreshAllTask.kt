/*
 * Reads notification preferences through the token API, giving invokeWithFallback two fetch
 * coroutines built on that API's own HTTP client; its value, or any exception, becomes the Result.
 */
package app.repository

import app.models.NotificationPreferencesResponse
import app.api.NotifPreferencesFetchCoroutine
import app.api.PreferencesFetchCoroutine

internal class RefreshAllTask(
    private val repo: AppRepository
) {
    suspend fun run(): Result<NotificationPreferencesResponse> = try {
        val tokenApi = repo.buildTokenApi()
        val prefsResult = tokenApi.invokeWithFallback(
            PreferencesFetchCoroutine(tokenApi.httpClient),
            NotifPreferencesFetchCoroutine(tokenApi.httpClient))
        Result.success(prefsResult)
    } catch (e: Exception) { Result.failure(e) }
}
