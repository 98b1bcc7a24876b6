package app.repository

/**
 * Any exception from the call is returned as a failed Result.
 */
internal suspend fun AppRepository.fetchDevices(): Result<List<PaymentMethod>> = try {
  Result.success(buildApiService().getPaymentMethods())
} catch (e: Exception) {
  Result.failure(e)
}
