/*
 * Creates a referral link through the repository and mirrors progress, result and errors in the
 * view model's state. The running flag is raised first and cleared in finally, so it drops on
 * every path, including thrown exceptions.
 */
package app.home

import java.time.Clock

class CreateReferralLinkAction(private val viewModel: HomeViewModel, private val customName: String?) {
    suspend operator fun invoke() {
        viewModel.referralRunning.value = true
        viewModel.referralError.value = null
        try {
            if (viewModel.referralInfo.value != null) {
                // A null or blank custom name falls back to a timestamp name, so epoch second
                // 1700000000 gives link-1700000000.
                val name = if (customName.isNullOrBlank()) {
                    val now = Clock.systemUTC().instant()
                    "link-${now.epochSecond}"
                } else {
                    customName
                }
                val result = viewModel.appRepository.createReferralLink(name)
                if (result.isSuccess) {
                    // On success the returned referral info replaces the stored value, and the
                    // notification reports the name that was actually used.
                    viewModel.referralInfo.value = result.getOrNull()
                    viewModel.addNotification("referral", "Referral link created", "A new referral link \"$name\" was created.")
                } else {
                    viewModel.referralError.value = result.exceptionOrNull()?.message ?: "Failed to create referral link"
                }
            } else {
                // Without existing referral info, no request is sent and only this error is set.
                viewModel.referralError.value = "Join referral program first"
            }
        } catch (exception: java.lang.Exception) {
            viewModel.referralError.value = exception.message?:"Failed to create referral link"
        } finally {
            viewModel.referralRunning.value = false
        }
    }
}
