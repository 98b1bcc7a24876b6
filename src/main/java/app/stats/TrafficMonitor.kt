/*
 * Exposes the tracker's latest transfer speeds as a state flow. A coroutine started at
 * construction copies each successful result's rx and tx speeds into a fresh snapshot stamped with
 * the current time, and ignores other results.
 */
package app.stats

import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrafficMonitor(
    vpnService: XrayVpnService,
) {
    val tracker = TrafficTracker()
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts at zero speeds, stamped with the construction time, until the first successful result
     * arrives.
     */
    val mutableState = MutableStateFlow(TrafficSnapshot(0L, 0L, System.currentTimeMillis()))
    /**
     * Read-only view for callers; only the collector in init writes to the state.
     */
    val state = mutableState as StateFlow<TrafficSnapshot>

    init {
        scope.launch {
            tracker.stats.collectLatest { result ->
                if (result is TrafficResult.Success) {
                    mutableState.update { prev ->
                        TrafficSnapshot(
                            rxSpeedBytesPerSec = result.rxSpeedBytesPerSec,
                            txSpeedBytesPerSec = result.txSpeedBytesPerSec,
                            timestampMs = System.currentTimeMillis(),
                        )
                    }
                }
            }
        }
    }

}
