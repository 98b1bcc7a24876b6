/*
 * Fetches the default balance and updates balance only on success; a failure keeps the previous
 * value.
 */
package app.home

import app.models.BalanceType

internal suspend fun HomeViewModel.loadPaymentInfoSuspend() {
    val result = repository.fetchBalance(BalanceType.DEFAULT)
    if (result.isSuccess) {
        balance.value = result.getOrNull()?.balance
    }
}
