/*
 * Gets new bearer tokens after a 401 by sending the stored refresh token through a separate,
 * short-lived client that has ClientConfigurator's basic setup. On success it saves the new token
 * pair to tokenStorage and returns it. On any failure it returns null. Only a 401 from the refresh
 * call itself clears the stored tokens and runs session.refreshJob.
 */
package app.api

import app.models.RefreshTokenRequest
import io.github.aakira.napier.Napier
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.http.HttpStatusCode

internal class RefreshTokenAction(
    private val session: ServerConfig,
) {
    suspend operator fun invoke(): BearerTokens? {
        Napier.d("Ktor: 401 Unauthorized. Attempting to refresh token...")

        // The token is read straight from the "refresh_token" preference key. When it is missing,
        // no network call is made and null is returned.
        val refreshTokenStored = session.tokenStorage.prefs.getString("refresh_token", null)

        if (refreshTokenStored == null) {
            Napier.w("Ktor: No refresh token available.")
            return null
        }

        return try {
            Napier.d("Ktor: Refreshing token...")

            // The refresh uses its own client, built with basic configuration, not the client
            // whose request got the 401.
            val authClient = ApiClientFactory.launch(session.baseUrl, session.timeoutMillis) { ClientConfigurator(session).configureBasicHttpClient(this) }
            val response = try {
                ApiClient(authClient).refreshToken(
                    RefreshTokenRequest(
                        session.clientId,
                        session.clientSecret,
                        refreshTokenStored
                    )
                )
            } finally {
                // Closing in finally frees the temporary client whether refreshToken returns or
                // throws.
                authClient.close()
            }

            val newAccessToken = response.accessToken
            val newRefreshToken = response.refreshToken

            Napier.d("Ktor: Token refresh successful.")

            // The pair is persisted before it is returned, so the stored tokens match what the
            // caller receives.
            session.tokenStorage.saveTokens(newAccessToken, newRefreshToken)
            BearerTokens(newAccessToken, newRefreshToken)

        } catch (e: Exception) {
            Napier.e("Ktor: Token refresh failed: ${e.message}", e)
            e.printStackTrace()

            // Only a 401 from the refresh call ends the session
            val is401 = when (e) {
                is ApiException -> e.errorCode == HttpStatusCode.Unauthorized.value
                is ResponseException -> e.response.status == HttpStatusCode.Unauthorized
                else -> false
            }

            // For other failures, such as an exception with no HTTP status, the stored refresh
            // token is kept, so a later 401 will try the refresh again.
            if (is401) {
                session.tokenStorage.clearTokens()
                // The safe call skips the callback when refreshJob is not set.
                session.refreshJob?.invoke()
            } else {
                Napier.w("Ktor: Refresh failed with non-401 error. Keeping current session.")
            }

            null
        }
    }
}
