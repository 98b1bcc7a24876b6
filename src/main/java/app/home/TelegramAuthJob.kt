/*
 * Signs in through Telegram. It fetches a code, opens a Telegram link carrying it, then polls once
 * a second until the login is confirmed or the expiresIn window runs out. Confirmed device info
 * goes to syncDeviceInfo. mutableState moves through loading, CancelledResult while waiting, then
 * empty or an error.
 */
package app.home

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class TelegramAuthJob(
    private val viewModel: AuthViewModel,
    private val openUrl: (String) -> Unit
) {
    suspend fun run() {
        viewModel.mutableState.value = LoadingResult.instance
        val accountResult = viewModel.appRepository.fetchAccountOnIo()
        if (accountResult.isFailure) {
            viewModel.mutableState.value =
                ErrorResult(accountResult.exceptionOrNull()?.message ?: "Failed to request code")
            return
        }
        val request = accountResult.getOrThrow()
        try {
            // Any exception from openUrl ends the run with an error message.
            openUrl("tg://resolve?domain=exampleloginbot&start=auth_${request.code}")
        } catch (e: Exception) {
            viewModel.mutableState.value =
                ErrorResult("Unable to open Telegram. Install Telegram or use sign in via code.")
            return
        }
        viewModel.mutableState.value = CancelledResult.instance
        // expiresIn is treated as seconds: 300 gives a deadline 300000 ms from now.
        val deadline = System.currentTimeMillis() + request.expiresIn * 1000L

        try {
            // Wait a second before each poll until the login is confirmed or the deadline passes
            while (true) {
                // Checked before the delay, so the final poll can start up to a second after the
                // deadline.
                if (System.currentTimeMillis() >= deadline) {
                    viewModel.mutableState.value = ErrorResult("Telegram authentication timed out")
                    return
                }
                delay(1000L)
                val deviceInfo = viewModel.appRepository.fetchDeviceInfoOnIo(request.code)
                // A failed poll counts as not yet confirmed and is retried, not reported.
                if (deviceInfo.isFailure) continue
                val success = deviceInfo.getOrThrow()
                viewModel.mutableState.value = LoadingResult.instance
                val sync = viewModel.appRepository.syncDeviceInfo(success)
                if (sync.isFailure) {
                    viewModel.mutableState.value =
                        ErrorResult(sync.exceptionOrNull()?.message ?: "Login failed")
                    return
                }
                viewModel.mutableState.value = EmptyResult.instance
                return
            }
        } catch (e: CancellationException) {
            // Sets Outcome.first, then rethrows so the caller's cancellation still proceeds.
            viewModel.mutableState.value = Outcome.first
            throw e
        }
    }
}
