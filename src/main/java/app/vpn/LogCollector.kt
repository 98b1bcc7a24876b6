package app.vpn

import android.content.Context
import app.xray.HandlerClient
import app.xray.XrayChannel
import io.vless.client.service.XrayVpnService

/** The view model's VPN controller: holds the app context and changes routes in the running core. */
class LogCollector(val context: Context) {
    /** Points each outbound tag at a destination country ("" = Auto); the hop count is fixed in HandlerClient. */
    fun applyRoutes(routes: Map<String, String>, hops: Int) {
        if (!XrayVpnService.isRunning) return
        val channel = XrayChannel(XrayVpnService.apiPort)
        try {
            val client = HandlerClient(channel)
            routes.forEach { (tag, country) -> client.setVlessRoute(tag, country) }
        } finally {
            channel.shutdown()
        }
    }
}

typealias VpnServiceController = LogCollector
