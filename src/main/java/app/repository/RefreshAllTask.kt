package app.repository

import app.api.NotifPreferencesFetchCoroutine
import app.api.PreferencesFetchCoroutine

private class RefreshAllTask(
    private val repo: AppRepository
) {
    suspend fun run(): Result<Any> = try {
        val tokenApi = repo.buildTokenApi()
        // Both fetches share one token API; whatever invokeWithFallback returns is wrapped as
        // success.
        val prefsResult = tokenApi.invokeWithFallback(
            PreferencesFetchCoroutine(tokenApi),
            NotifPreferencesFetchCoroutine(tokenApi))
        Result.success(prefsResult)
    } catch (e: Exception) { Result.failure(e) }
}
