/*
 * Turns the running core's cumulative inbound byte counters into per-second speeds. Each stats
 * collection samples without end, waiting intervalMs between samples. Each sample is compared with
 * the one held in last, which every collector shares. A failure or a stopped service clears last,
 * so the next good sample reports zero instead of a jump.
 */
package app.stats

import app.xray.StatsClient
import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Up and down speeds of the running core's traffic, from its inbound byte counters polled every [intervalMs]. */
class TrafficTracker(private val intervalMs: Long = 1000L) {
    /** Time, downlink and uplink totals of the previous sample. */
    private var last: LongArray? = null

    val stats: Flow<TrafficResult> = flow {
        while (true) {
            emit(sample())
            delay(intervalMs)
        }
    }

    private fun sample(): TrafficResult {
        val channel = XrayVpnService.instance?.xrayChannel
        val counters = try {
            // Counters of the inbound tagged api are left out of both totals.
            channel?.let { StatsClient(it).queryStats("inbound>>>").filterKeys { name -> !name.startsWith("inbound>>>api>>>") } }
        } catch (e: Exception) {
            last = null
            return TrafficResult.Error(e.message ?: e.toString())
        }
        if (counters == null) {
            last = null
            return TrafficResult.Error("VPN is not running")
        }
        val now = longArrayOf(
            System.currentTimeMillis(),
            counters.filterKeys { it.endsWith(">>>downlink") }.values.sum(),
            counters.filterKeys { it.endsWith(">>>uplink") }.values.sum(),
        )
        val previous = last
        last = now
        val elapsedMs = if (previous == null) 0L else now[0] - previous[0]
        // A first sample, or a clock that has not advanced, reports zero and avoids dividing by
        // zero.
        if (previous == null || elapsedMs <= 0) return TrafficResult.Success(0L, 0L)
        // Example: downlink 10000 then 15000 bytes, 500 ms apart, gives 5000 * 1000 / 500 = 10000
        // bytes per second.
        return TrafficResult.Success(
            rxSpeedBytesPerSec = (now[1] - previous[1]) * 1000 / elapsedMs,
            txSpeedBytesPerSec = (now[2] - previous[2]) * 1000 / elapsedMs,
        )
    }
}

sealed interface TrafficResult {
    data class Success(val rxSpeedBytesPerSec: Long, val txSpeedBytesPerSec: Long) : TrafficResult
    data class Error(val message: String) : TrafficResult
}

data class TrafficSnapshot(val rxSpeedBytesPerSec: Long, val txSpeedBytesPerSec: Long, val timestampMs: Long)
