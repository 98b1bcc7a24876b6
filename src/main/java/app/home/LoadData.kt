/*
 * Loads the home screen's user and cluster data, holding isLoading true for the whole run. The
 * user refresh and the location fetch start as parallel async children. The user result then
 * decides whether the per-user follow-up actions or only the default subscription load are
 * launched, and the location result becomes a success or error AsyncState. Everything runs in one
 * coroutineScope, so the function returns only after every launched child finishes.
 */
package app.home

import app.logging.AppLog as Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeViewModel.loadData() {
    // User and clusters load in parallel; the follow-up jobs are awaited before loading ends.
    coroutineScope {
        isLoading.value = true
        try {
            // Reset first so that an earlier result or error is not shown during the reload.
            clustersState.value = AsyncState.IdleState
            val jobs = mutableListOf<Job>()
            // The user load's exception is captured as a value and rethrown after await, so it
            // reaches the catch without cancelling the scope.
            val asyncUser = async { runCatching { repository.refreshUser() } }
            val asyncClusters = async {
                runCatching { repository.fetchLocations() }
            }
            val userResult = asyncUser.await().getOrThrow()
            val user = userResult.getOrNull()
            if (user != null) {
                Logger.info("SharedHomeViewModel: User loaded: ${user.username}")
                userState.value = user
                refreshFeatureFlags()
                jobs += launch { startAction() }
                jobs += launch { reloadAction() }
                jobs += launch { fetchFeatureFlagsAction() }
                jobs += launch { ensureDeviceAction(user) }
            } else {
                Logger.warn("SharedHomeViewModel: User is null")
                jobs += launch { loadDefaultSubscription() }
            }
            // Awaited after the follow-ups are launched, so they run while the location fetch may
            // still be pending.
            val clustersResult = asyncClusters.await()
            clustersState.value = clustersResult.fold(
                onSuccess = { clusters -> AsyncState.SuccessState(clusters) },
                onFailure = { throwable ->
                    AsyncState.ErrorState(throwable.message ?: "Failed to load clusters")
                }
            )
            jobs.joinAll()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error("SharedHomeViewModel: loadData failed: ${e.message}", e)
            // A failed user load also lands here and is reported through clustersState.
            clustersState.value = AsyncState.ErrorState(e.message ?: "Failed to load data")
        } finally {
            isLoading.value = false
        }
    }
}
