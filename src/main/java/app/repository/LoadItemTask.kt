/*
 * Asks the API service to create a referral link for the given name and returns the referral
 * program, or any thrown exception, as a Result.
 */
package app.repository

import app.models.ReferralProgram

internal class LoadItemTask(
    private val repo: AppRepository,
    private val name: String
) {
    suspend fun run(): Result<ReferralProgram> = try {
        val apiService = repo.buildApiService()
        val referralLink = apiService.createReferralLink(name)
        Result.success(referralLink)
    } catch (e: Exception) { Result.failure(e) }
}
