/*
 * Fetches the default subscription through the owner's user API, wrapping the answer or any thrown
 * exception in a Result.
 */
package app.repository

import app.api.SubscriptionResult

internal class LoadStateCoroutine(
    private val owner: AppRepository,
) {
    suspend operator fun invoke(): Result<SubscriptionResult> = try {
        val api = owner.buildUserApi()
        Result.success(api.getDefaultSubscription())
    } catch (error: Exception) {
        Result.failure(error)
    }
}
