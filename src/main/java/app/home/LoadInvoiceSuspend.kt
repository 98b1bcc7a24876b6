/*
 * Replaces the selected device with the repository's result for this id, leaving the selection
 * unchanged when the lookup fails.
 */
package app.home

import app.models.Device

internal suspend fun HomeViewModel.loadInvoiceSuspend(invoice: Device) {
    repository.fetchChannelsOnIo(invoice.id).getOrNull()?.let { selectedDevice.value = it }
}
