/*
 * Fetches the balance for the given BalanceType's value; exceptions become a failed Result.
 */
package app.repository

import app.models.Balance
import app.models.BalanceType

internal suspend fun AppRepository.findDevice(request: BalanceType): Result<Balance> = try {
  Result.success(buildApiService().getBalance(request.value))
} catch (e: Exception) {
  Result.failure(e)
}
