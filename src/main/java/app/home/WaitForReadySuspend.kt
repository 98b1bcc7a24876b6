/*
 * Suspends until the view model's awaitReady returns, adding no logic of its own.
 */
package app.home

internal suspend fun HomeViewModel.waitForReadySuspend() {
    awaitReady()
}
