/*
 * Exchanges Telegram auth data for tokens, saves them in the session prefs, drops the cached HTTP
 * client and sets the logged-in flag; any exception becomes a failed Result.
 */
package app.repository

import app.models.TelegramAuthData
import app.models.TelegramTokenRequest
import app.prefs.SessionPrefs
import app.models.CreateTokenResponse

internal class ConfirmSessionTask(
    private val request: TelegramAuthData,
    private val repo: AppRepository
) {
    suspend fun run(): Result<CreateTokenResponse> = try {
        // The scope list is fixed, so every Telegram login asks for the same scope.
        val scope = listOf("self:*")
        val authRequest = TelegramTokenRequest(scope, request)

        val apiService = repo.createApiService()
        val tokenResponse: CreateTokenResponse = apiService.telegramLogin(authRequest)

        (repo.tokenStore as SessionPrefs).saveTokens(tokenResponse.accessToken, tokenResponse.refreshToken)

        // The cached client is closed and cleared after the tokens are saved, so later calls must
        // build a new client instead of reusing the one from before login.
        val sc = repo.serverConfig
        sc.httpClient?.close()
        sc.httpClient = null

        // The flag is set only after the tokens are stored and the client is reset, so observers
        // never see it set before then.
        repo.loggedInState.value = true
        Result.success(tokenResponse)
    } catch (e: Exception) { Result.failure(e) }
}
