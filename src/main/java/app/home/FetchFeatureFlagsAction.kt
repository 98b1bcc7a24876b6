/*
 * Asks the repository's device session, cast to UnleashFeatureRepository, to fetch feature flags.
 * Any failure, including a failed cast, is logged and swallowed, while cancellation is rethrown.
 */
package app.home

import app.features.UnleashFeatureRepository
import app.logging.AppLog
import kotlin.coroutines.cancellation.CancellationException

internal class FetchFeatureFlagsAction(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        AppLog.debug("SharedHomeViewModel: Fetching feature flags")
        try {
            val repo = viewModel.repository.getDeviceSession() as UnleashFeatureRepository
            repo.fetchFeatures()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.error("SharedHomeViewModel: Failed to fetch flags: ${e.message}", e)
        }
    }
}
