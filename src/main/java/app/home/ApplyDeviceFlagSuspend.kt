/*
 * Suspending wrapper that forwards the enabled flag unchanged to applyDeviceFlag on the view
 * model.
 */
package app.home

internal suspend fun HomeViewModel.applyDeviceFlagSuspend(enabled: Boolean) {
    applyDeviceFlag(enabled)
}
