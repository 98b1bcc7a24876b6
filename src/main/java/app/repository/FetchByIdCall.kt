package app.repository

import app.api.MarkNotificationRead
import app.api.MarkNotificationReadLegacy

internal class FetchByIdCall(
    private val repository: AppRepository,
    private val id: String,
) {
    suspend fun run(): Result<Any?> = try {
        val api = repository.buildTokenApi()
        // Unlike the list calls, the whole fallback result is returned, not its items.
        Result.success(
            api.invokeWithFallback(
                { MarkNotificationRead(api, id).invoke() },
                { MarkNotificationReadLegacy(api, id).invoke() },
            ),
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
