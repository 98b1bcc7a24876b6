/*
 * Every 30 seconds, reloads the invoice for the current device, skipping ticks while no device is
 * set.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PeriodicRefresh(viewModel: HomeViewModel) {
    while (true) {
        delay(30000)
        val value = viewModel.device.value
        if (value != null) {
            // Each load runs in its own coroutine, so a slow load does not hold up the next tick.
            viewModel.viewModelScope.launch { viewModel.loadInvoiceSuspend(value) }
        }
    }
}
