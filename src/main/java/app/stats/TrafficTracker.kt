package app.stats

import android.net.TrafficStats
import android.os.Process
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Speed of the app's traffic (the tunnel's upstream belongs to the app's uid), sampled every intervalMs. */
class TrafficTracker(private val intervalMs: Long = 1000L) {
    val stats: Flow<TrafficResult> = flow {
        val uid = Process.myUid()
        var rx = TrafficStats.getUidRxBytes(uid)
        var tx = TrafficStats.getUidTxBytes(uid)
        while (true) {
            delay(intervalMs)
            val nextRx = TrafficStats.getUidRxBytes(uid)
            val nextTx = TrafficStats.getUidTxBytes(uid)
            if (rx < 0 || nextRx < 0) {
                emit(TrafficResult.Unavailable)
            } else {
                emit(TrafficResult.Success((nextRx - rx) * 1000 / intervalMs, (nextTx - tx) * 1000 / intervalMs))
            }
            rx = nextRx
            tx = nextTx
        }
    }
}

sealed class TrafficResult {
    data class Success(val rxSpeedBytesPerSec: Long, val txSpeedBytesPerSec: Long) : TrafficResult()
    data object Unavailable : TrafficResult()
}

data class TrafficSnapshot(val rxSpeedBytesPerSec: Long, val txSpeedBytesPerSec: Long, val timestampMs: Long)
