/*
 * Fetches a subscription by name through the owner's user API; only name reaches the call, and any
 * exception becomes a failed Result.
 */
package app.repository

import app.api.SubscriptionResult

internal class LoadByNameCoroutine(
    private val owner: AppRepository,
    private val id: String,
    private val name: String,
) {
    suspend operator fun invoke(): Result<SubscriptionResult> = try {
        val api = owner.buildUserApi()
        Result.success(api.getSubscription(name))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
