/*
 * Calls deleteReferralLink with key on an API service and returns the resulting ReferralProgram,
 * or any thrown Exception, as a Result.
 */
package app.repository

import app.models.ReferralProgram

internal class LoadValueCall(
    private val repository: AppRepository,
    private val key: String,
) {
    suspend fun run(): Result<ReferralProgram> = try {
        val api = repository.buildApiService()
        Result.success(api.deleteReferralLink(key))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
