/*
 * Sends an end-session request for sessionId through a fresh API service from the repository.
 * Because run returns nothing, callers cannot tell whether the request succeeded.
 */
package app.repository

import app.logging.AppLog

internal class EndSessionCall(
    private val repository: AppRepository,
    private val sessionId: String,
) {
    suspend fun run() {
        // Best-effort logout signal; failures are only logged.
        try {
            repository.createApiService().endCurrentSession(sessionId)
        } catch (e: Throwable) {
            AppLog.warn("AppRepository: Failed to end current session on logout: ${e.message}")
        }
    }
}
