/*
 * Posts body as a comment under id through the owner's device API, passing token as given, even
 * null, and wraps the reply or any exception in a Result.
 */
package app.repository

import app.models.SupportAddCommentRequest

internal class SubmitCoroutine(
    private val owner: AppRepository,
    private val id: String,
    private val body: String,
    private val token: String?,
) {
    suspend operator fun invoke() = try {
        val api = owner.buildDeviceApi()
        Result.success(api.postComment(id, SupportAddCommentRequest(body), token))
    } catch (error: Exception) {
        Result.failure(error)
    }
}
