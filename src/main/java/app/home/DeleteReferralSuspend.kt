/*
 * Deletes a referral link and holds isDeletingReferral while the call runs. Success stores the
 * result in deletedReferral and posts a referral notice naming the link; a failed result or thrown
 * exception fills referralError.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeViewModel.deleteReferralSuspend(referralLink: String) {
    isDeletingReferral.value = true
    // Clears any earlier error so a stale message does not outlive a new attempt.
    referralError.value = null
    try {
        repository.fetchFeedOnIo(referralLink).fold(
            onSuccess = { result ->
                deletedReferral.value = result
                postNotice(
                    type = "referral",
                    subject = "Referral link removed",
                    body = "Referral link \"$referralLink\" was deleted."
                )
            },
            onFailure = { error ->
                referralError.value = error.message ?: "Failed to delete referral link"
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        referralError.value = e.message ?: "Failed to delete referral link"
    } finally {
        // Reset in finally so the busy flag drops even on cancellation.
        isDeletingReferral.value = false
    }
}
