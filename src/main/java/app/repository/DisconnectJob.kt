package app.repository

internal suspend fun AppRepository.disconnect(): Result<ReferralBalance> = try {
  // Any exception from the call is returned as a failed Result.
  Result.success(buildApiService().getReferralBalance())
} catch (e: Exception) {
  Result.failure(e)
}
