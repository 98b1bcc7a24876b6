/*
 * Fetches notification topics, passing query, since, until and limit to both the page fetcher and
 * the topics fetcher offered to invokeWithFallback, and returns only the items list in a Result.
 * An ApiException with status 422 triggers exactly one more attempt with every filter set to null.
 * Other errors, and any error from that retry, become failures.
 */
package app.repository

import app.api.ApiException
import app.api.NotificationTopicsFetcher
import app.api.TopicsPageFetcher
import app.logging.AppLog
import io.ktor.http.HttpStatusCode as HttpStatus

internal class NotificationTopicsCall(
    private val repository: AppRepository,
    private val query: String?,
    private val since: Int?,
    private val until: Int?,
    private val limit: Int?,
) {
    suspend fun run(): Result<Any?> = try {
        val api = repository.buildTokenApi()
        Result.success(
            api.invokeWithFallback(
                { TopicsPageFetcher(api, query, since, until, limit).fetch() },
                { NotificationTopicsFetcher(api, query, since, until, limit).fetch() },
            ).items,
        )
    } catch (e: ApiException) {
        // Only 422 Unprocessable Entity is retried; any other status code is returned unchanged as
        // the failure.
        if (e.errorCode != HttpStatus.UnprocessableEntity.value) {
            Result.failure(e)
        } else {
            try {
                AppLog.warn("AppRepository: getNotificationTopics received 422 for query params, retrying without filters")
                val api = repository.buildTokenApi()
                Result.success(
                    api.invokeWithFallback(
                        { TopicsPageFetcher(api, null, null, null, null).fetch() },
                        { NotificationTopicsFetcher(api, null, null, null, null).fetch() },
                    ).items,
                )
            } catch (fallbackError: Exception) {
                Result.failure(fallbackError)
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
