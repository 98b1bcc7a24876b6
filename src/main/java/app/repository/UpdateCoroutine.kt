/*
 * Sends a balance top-up through the owner's API service, forwarding request, name, value and the
 * nullable type and tag unchanged, and wraps the reply or any exception in a Result.
 */
package app.repository

import app.models.EventRequest

internal class UpdateCoroutine(
    private val owner: AppRepository,
    private val request: EventRequest,
    private val name: String,
    private val value: String,
    private val type: String?,
    private val tag: String?,
) {
    suspend operator fun invoke() = try {
        val api = owner.buildApiService()
        Result.success(api.topUpBalance(request, name, value, type, tag))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
