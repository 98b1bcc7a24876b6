/*
 * Logs in with a username and password grant, saves the returned tokens, closes the cached HTTP
 * client and sets the logged-in flag; failures come back as Result.failure.
 */
package app.repository

import app.models.CreateTokenResponse
import app.prefs.SessionPrefs

internal class LoginTask(
    private val repo: AppRepository,
    private val username: String,
    private val password: String
) {
    suspend fun run(): Result<CreateTokenResponse> = try {
        val apiService = repo.createApiService()
        // The grant type and scope are fixed strings passed alongside the credentials.
        val tokenResp = apiService.fetchToken(username, password, "password", "self:*", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")

        (repo.tokenStore as SessionPrefs).saveTokens(tokenResp.accessToken, tokenResp.refreshToken)

        // Clearing the cached client forces a new one to be built for the calls that follow the
        // login.
        val sc = repo.serverConfig
        sc.httpClient?.close()
        sc.httpClient = null

        repo.loggedInState.value = true
        Result.success(tokenResp)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
