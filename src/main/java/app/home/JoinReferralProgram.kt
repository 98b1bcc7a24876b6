/*
 * Joins the referral program by resolving a display name and passing it to
 * appRepository.fetchSubscriptionOnIo. isJoining and joinError track the call. On success the
 * result is stored in referralResult, loadReferral runs and an event is posted.
 */
package app.home

/**
 * Joins the referral program.
 */
suspend fun HomeViewModel.JoinReferralProgram(referralName: String?) {
    isJoining.value = true
    joinError.value = null

    try {
        val providedName = referralName?.takeIf { it.isNotBlank() }
        val fallbackName = user.value?.username?.takeIf { it.isNotBlank() }?.let { "$it referral" }
        // The name comes from the first available source: a non-blank referralName, then
        // "<username> referral" from the current user, then the fixed default.
        val resolvedName = providedName ?: fallbackName ?: "VLESS Referral"
        
        val fetchResult = appRepository.fetchSubscriptionOnIo(resolvedName)
        if (fetchResult.isSuccess) {
            referralResult.value = fetchResult.getOrNull()
            // loadReferral runs only after referralResult has been set and only on success. A
            // failed join leaves earlier referral data untouched.
            loadReferral()
            postEvent(
                topic = "referral",
                title = "Referral program joined",
                message = "Your referral program has been activated."
            )
        } else {
            joinError.value = fetchResult.exceptionOrNull()?.message ?: "Failed to join referral program"
        }
    } catch (ex: Exception) {
        joinError.value = ex.message ?: "Failed to join referral program"
    } finally {
        isJoining.value = false
    }
}
