/*
 * Loads notifications with page, offset and limit, offering both the page fetch and the
 * client-based coroutine fetch to invokeWithFallback, and returns the items list in a Result. Each
 * attempt builds a new token API from the repository. No error leaves run as a throw: every
 * Exception ends as Result.failure.
 */
package app.repository

import app.api.ApiException
import app.api.notificationPageFetch
import app.api.NotificationsFetchCoroutine
import app.logging.AppLog
import io.ktor.http.HttpStatusCode as HttpStatus

internal class NotificationsCall(
    private val repository: AppRepository,
    private val page: Int?,
    private val offset: Int,
    private val limit: Int,
) {
    // On 422 the request is retried first without paging, then without any filters.
    suspend fun run(): Result<Any?> = try {
        val api = repository.buildTokenApi()
        Result.success(
            api.invokeWithFallback(
                { api.notificationPageFetch(page, offset, limit) },
                { NotificationsFetchCoroutine(api.httpClient, page, offset, limit).invoke() },
            ).items,
        )
    } catch (e: ApiException) {
        // A non-422 error on the first call is returned as is, with no retry.
        if (e.errorCode != HttpStatus.UnprocessableEntity.value) {
            Result.failure(e)
        } else {
            try {
                AppLog.warn("AppRepository: getNotifications received 422 for query params, retrying without paging")
                // The second attempt keeps page but drops offset and limit; for example, page 2,
                // offset 20, limit 10 becomes page 2 with null offset and limit.
                val api = repository.buildTokenApi()
                Result.success(
                    api.invokeWithFallback(
                        { api.notificationPageFetch(page, null, null) },
                        { NotificationsFetchCoroutine(api.httpClient, page, null, null).invoke() },
                    ).items,
                )
            } catch (pagingError: ApiException) {
                // Only a second 422 leads to the last attempt; any other paging error ends the
                // call.
                if (pagingError.errorCode != HttpStatus.UnprocessableEntity.value) {
                    Result.failure(pagingError)
                } else {
                    try {
                        AppLog.warn("AppRepository: getNotifications still returned 422, retrying without all filters")
                        // The last attempt sends null for page, offset and limit, and any error
                        // from it is final.
                        val api = repository.buildTokenApi()
                        Result.success(
                            api.invokeWithFallback(
                                { api.notificationPageFetch(null, null, null) },
                                { NotificationsFetchCoroutine(api.httpClient, null, null, null).invoke() },
                            ).items,
                        )
                    } catch (fallbackError: Exception) {
                        Result.failure(fallbackError)
                    }
                }
            } catch (fallbackError: Exception) {
                Result.failure(fallbackError)
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
