/*
 * Sends a notification through the owner's token API, handing invokeWithFallback two ways to do it
 * and wrapping its outcome, or any thrown exception, in a Result.
 */
package app.repository

import app.api.SendNotification
import app.api.SendNotificationAction

internal class ParallelCoroutine(
    private val owner: AppRepository,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    suspend operator fun invoke() = try {
        val api = owner.buildTokenApi()
        val allSettled =
            api.invokeWithFallback(
                { SendNotification(api, first, second, fourth, third).send() },
                { SendNotificationAction(api, first, second, fourth, third)() },
            )
        Result.success(allSettled)
    } catch (error: Exception) {
        Result.failure(error)
    }
}
