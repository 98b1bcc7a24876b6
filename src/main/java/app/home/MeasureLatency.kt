/*
 * Measures the current route latency and publishes it as a single-entry map keyed by host, which
 * replaces any earlier results. Any failure other than cancellation stores -1 for that host
 * instead.
 */
package app.home

import app.logging.AppLog as Logger
import kotlin.coroutines.cancellation.CancellationException

suspend fun HomeViewModel.measureLatency(host: String) {
    try {
        val current = measureRouteLatency(20000L, 400L)
        Logger.info("SharedHomeViewModel: Current route latency: $current ms")
        latencyResults.value = mapOf(host to current)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error("SharedHomeViewModel: Failed to test main inbound: ${e.message}", e)
        // -1 marks a failed measurement
        latencyResults.value = mapOf(host to -1L)
    } finally {
        // Cleared here so the testing flag drops on success, on failure and on cancellation alike.
        latencyTesting.value = false
        Logger.info("SharedHomeViewModel: Latency test complete")
    }
}
