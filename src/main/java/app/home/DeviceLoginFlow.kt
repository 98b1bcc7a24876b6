/*
 * Runs a device-code login: it requests a code, publishes it with its expiry, then counts down and
 * polls until the code is activated or expires. A countdown coroutine in the view model scope
 * writes the remaining seconds to mutableUnreadCount, while this suspend function polls
 * activateWithCode every five seconds. A successful activation or a failure during setup cancels
 * that coroutine. When the time runs out, it calls refresh on the view model.
 */
package app.home

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.models.DeviceCodeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceLoginFlow(private val viewModel: AuthViewModel) {
    suspend operator fun invoke() {

        viewModel.mutableState.value = LoadingResult.instance
        viewModel.mutableError.value = null

        try {
            // 1. Request device code
            val ipAddress = viewModel.appRepository.resolveDeviceId()
            val apiService = viewModel.appRepository.createApiService()
            val deviceCodeResponse = apiService.requestDeviceCode(DeviceCodeRequest(Build.MODEL, ipAddress))
            // expiresIn is in seconds, so a value of 600 puts the deadline 600000 ms after now.
            val expiresAt = System.currentTimeMillis() + deviceCodeResponse.expiresIn * 1000L
            viewModel.mutableError.value = DeviceCodeState(deviceCodeResponse.code, deviceCodeResponse.expiresIn, "https://login.example/auth?code=${deviceCodeResponse.code}", expiresAt)

            viewModel.mutableState.value = Outcome.third
            // Update countdown every second

            viewModel.actionJob?.cancel()
            // Replaces any previous countdown job so that only one job writes the remaining time.
            viewModel.actionJob = viewModel.viewModelScope.launch {
                while (true) {
                    // Integer division rounds down, so 1500 ms left shows 1, while 999 ms shows 0
                    // and ends the loop.
                    val remainingSeconds = ((expiresAt - System.currentTimeMillis()) / 1000).toInt()
                    if (remainingSeconds <= 0) {
                        viewModel.mutableUnreadCount.value = 0
                        break
                    }
                    viewModel.mutableUnreadCount.value = remainingSeconds
                    delay(1000)
                }
            }

            // 3. Poll for activation
            val startTime = System.currentTimeMillis()
            val timeoutMillis = deviceCodeResponse.expiresIn * 1000L
            while (System.currentTimeMillis() < startTime + timeoutMillis) {
                // The wait comes before each try, so the first activation attempt happens five
                // seconds after the code is shown.
                delay(5000)
                // An exception here counts as not yet activated and is swallowed, so polling
                // continues until the timeout.
                try {
                    viewModel.appRepository.activateWithCode(deviceCodeResponse.code)
                    viewModel.actionJob?.cancel()
                    viewModel.mutableState.value = EmptyResult.instance
                    // Returning here skips the refresh below, which runs only after the polling
                    // window has fully elapsed.
                    return
                } catch (_: Exception) {
                }
            }
            // 4. Reset code and retry
            Log.i("LoginViewModel", "Device code expired, requesting new code")
            viewModel.refresh()
        } catch (e: Exception) {
            viewModel.actionJob?.cancel()
            viewModel.mutableState.value = ErrorResult(e.message ?: "Failed to start device flow")
        }
    }
}
