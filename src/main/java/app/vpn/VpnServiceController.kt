package app.vpn

import android.content.Context
import app.xray.PingResult
import io.vless.client.service.XrayVpnService
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** The home view model's handle on the VPN service: route changes and latency go to the running core. */
class VpnServiceController(val context: Context) {
    /** Sets each outbound's exit country (tag -> country, "" = Auto); routes are kept and re-sent when the core starts. */
    fun applyRoutes(routes: Map<String, String>, limit: Int) {
        XrayVpnService.applyRoutes(routes)
    }

    /** Times one request to the config's probe URL through the core's SOCKS inbound. Blocking. */
    fun measureLatency(timeoutMs: Long): PingResult {
        val socksPort = XrayVpnService.socksPort
        val probeUrl = XrayVpnService.probeUrl
        if (!XrayVpnService.isRunning || socksPort <= 0 || probeUrl == null) return PingResult(0, "VPN is not running", -1L)
        val client = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", socksPort)))
            .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()
        val start = System.nanoTime()
        return try {
            client.newCall(Request.Builder().url(probeUrl).build()).execute().use { response ->
                PingResult(response.code, "", (System.nanoTime() - start) / 1_000_000)
            }
        } catch (e: Exception) {
            PingResult(0, e.message ?: e.toString(), -1L)
        }
    }
}
