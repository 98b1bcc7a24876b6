/*
 * Fetches the pending referral balance, mapping thrown exceptions to a failed Result.
 */
package app.repository

import app.models.PendingReferralBalanceResponse

internal suspend fun AppRepository.refresh(): Result<PendingReferralBalanceResponse> = try {
  Result.success(buildApiService().getPendingReferralBalance())
} catch (e: Exception) {
  Result.failure(e)
}
