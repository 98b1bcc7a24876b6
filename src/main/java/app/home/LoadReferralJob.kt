/*
 * Loads the referral program, referral balance and pending balance concurrently into
 * HomeViewModel's state, keeping the loading flag true for the whole run. All three results are
 * awaited before any is applied. Only the first failure, in program, balance, pending order, sets
 * referralError.
 */
package app.home

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

class LoadReferralJob(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.loading.value = true
        // Clears the previous error so the first-failure checks below start from null.
        viewModel.referralError.value = null
        try {
            coroutineScope {
                val program = async { viewModel.appRepository.fetchTvModeOnIo() }
                val assets = async { LoadResult(viewModel) }
                val profile = async { LoadProfile(viewModel) }

                val programResult = program.await()
                val assetsResult = assets.await()
                val profileResult = profile.await()

                // Example: the program succeeds and balance and pending both fail, so
                // referralError gets only the balance message. A failed field keeps its previous
                // value.
                if (programResult.isSuccess) {
                    viewModel.referralProgram.value = programResult.getOrNull()
                } else {
                    viewModel.referralError.value =
                        programResult.exceptionOrNull()?.message ?: "Failed to load referral program"
                }

                if (assetsResult.isSuccess) {
                    viewModel.referralBalance.value = assetsResult.getOrNull()?.balance
                } else if (viewModel.referralError.value == null) {
                    viewModel.referralError.value =
                        assetsResult.exceptionOrNull()?.message ?: "Failed to load referral balance"
                }

                if (profileResult.isSuccess) {
                    viewModel.pendingBalance.value = profileResult.getOrNull()?.pendingBalance
                } else if (viewModel.referralError.value == null) {
                    viewModel.referralError.value =
                        profileResult.exceptionOrNull()?.message ?: "Failed to load pending referral balance"
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of appearing as an error.
            throw e
        } catch (e: Exception) {
            // Reached when a child throws instead of returning a failed Result. coroutineScope
            // then cancels the other children.
            viewModel.referralError.value = e.message ?: "Failed to load referral program"
        } finally {
            viewModel.loading.value = false
        }
    }
}
