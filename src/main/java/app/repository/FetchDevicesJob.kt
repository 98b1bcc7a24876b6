/*
 * Fetches payment method status, returning any thrown Exception as a failed Result.
 */
package app.repository

import app.models.PaymentMethodsStatus

internal suspend fun AppRepository.fetchDevices(): Result<PaymentMethodsStatus> = try {
  Result.success(buildApiService().getPaymentMethods())
} catch (e: Exception) {
  Result.failure(e)
}
