package app.repository

internal suspend fun AppRepository.refresh(): Result<PendingReferralBalance> = try {
  // Any exception from the call is returned as a failed Result.
  Result.success(buildApiService().getPendingReferralBalance())
} catch (e: Exception) {
  Result.failure(e)
}
