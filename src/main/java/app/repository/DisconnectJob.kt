/*
 * Fetches the referral balance, wrapping any thrown Exception as a failure.
 */
package app.repository

import app.models.Balance

internal suspend fun AppRepository.disconnect(): Result<Balance> = try {
  Result.success(buildApiService().getReferralBalance())
} catch (e: Exception) {
  Result.failure(e)
}
