/*
 * Applies a notification preferences update through the token API, passing invokeWithFallback two
 * lambdas that each build and invoke an update action for the same request; the returned
 * preferences, or any exception, become the Result.
 */
package app.repository

import app.models.NotificationPreferencesResponse
import app.api.UpdateNotifPreferencesAction
import app.api.UpdatePreferencesAction
import app.models.NotificationPreferencesUpdate

internal class RunFlowTask(
    private val repo: AppRepository,
    private val flow: NotificationPreferencesUpdate
) {
    suspend fun run(): Result<NotificationPreferencesResponse> = try {
        val tokenApi = repo.buildTokenApi()
        // Each lambda builds its action only when it is invoked, so an action whose lambda is
        // never called is never created.
        val prefsResult = tokenApi.invokeWithFallback(
            { UpdatePreferencesAction(tokenApi, flow)() },
            { UpdateNotifPreferencesAction(tokenApi, flow)() }
        )

        Result.success(prefsResult)
    } catch (e: Exception) { Result.failure(e) }
}
