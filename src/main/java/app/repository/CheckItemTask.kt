/*
 * Creates a referral program for the given name through the API service and returns it, or any
 * thrown exception, as a Result.
 */
package app.repository

import app.models.ReferralProgram

internal class CheckItemTask(
    private val repo: AppRepository,
    private val name: String,
) {
    suspend fun run(): Result<ReferralProgram?> = try {
        val apiService = repo.buildApiService()
        val referral = apiService.createReferral(name)
        Result.success(referral)
    } catch (e: Exception) { Result.failure(e) }
}
