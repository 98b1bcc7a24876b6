/*
 * Runs the VPN as a foreground service: start commands are handled on the main thread, while
 * connecting and tearing down run one at a time on a single worker thread. Connecting parses the
 * config for its ports, saves it, opens the TUN interface, starts the core as a native process
 * with log-reader threads and a watcher thread, then opens the gRPC channel and replays stored
 * routes. The companion object holds process-wide state read elsewhere: the running flag and flow,
 * the SOCKS port and probe URL used by VpnServiceController, the live instance and the route
 * table.
 */
package io.vless.client.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import app.stats.TrafficMonitor
import app.xray.HandlerClient
import app.xray.XrayChannel
import app.xray.XrayLogLineHandler
import io.vless.client.R
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The VPN: on CONNECT_VPN it saves the config (extra "config", else the saved filesDir/config.json),
 * opens the TUN interface, starts the core through Tun2socksHelper and talks to the core's gRPC API
 * on the port the config names. DISCONNECT_VPN, or stopping the service, tears everything down.
 */
class XrayVpnService : VpnService() {
    /**
     * Single thread, so a connect and a stop never overlap and run in the order they were queued.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private var tun: ParcelFileDescriptor? = null
    /**
     * A duplicate of the TUN descriptor, given to the native helper; -1 when there is none.
     */
    private var tunFd = -1
    /**
     * Volatile because the watcher thread compares it with the pid it started.
     */
    @Volatile private var pid = -1
    @Volatile var xrayChannel: XrayChannel? = null
        private set
    private var handlerClient: HandlerClient? = null
    var trafficMonitor: TrafficMonitor? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Lets the companion's applyRoutes reach the running service; cleared in onDestroy.
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopService does not end a VPN service the system holds bound; closing the TUN here releases it.
        if (intent?.action == ACTION_DISCONNECT) {
            worker.execute { stopCore(); setRunning(false) }
            stopSelf()
            return START_NOT_STICKY
        }
        val email = intent?.getStringExtra("userEmail")
        // Goes foreground before anything else; a null intent, or one with another action, gets
        // only this notification.
        startForeground(NOTIFICATION_ID, notification(if (email != null) "Connecting as $email" else "Connecting"))
        if (intent?.action == ACTION_CONNECT) {
            val saved = File(filesDir, "config.json")
            // The extra wins; otherwise the saved file is used only if it is non-empty.
            val config = intent.getStringExtra("config") ?: saved.takeIf { it.length() > 0 }?.readText()
            if (config == null) {
                Log.e(TAG, "No config to connect with")
                stopSelf()
            } else {
                // Parsing, file writes and the process start happen on the worker, not the main
                // thread.
                worker.execute { connect(config, email) }
            }
        }
        return START_NOT_STICKY
    }

    private fun connect(config: String, email: String?) {
        // Replaces any core already running, so a second connect acts as a reconnect.
        stopCore()
        val configFile = File(filesDir, "config.json")
        val apiPort = try {
            val json = Json.parseToJsonElement(config).jsonObject
            // A config without inbounds throws here and is rejected below.
            val inbounds = json["inbounds"]!!.jsonArray.map { it.jsonObject }
            // Port of the inbound with this tag, or -1 when the tag or its port is absent.
            fun inboundPort(tag: String) =
                inbounds.firstOrNull { it["tag"]?.jsonPrimitive?.content == tag }?.get("port")?.jsonPrimitive?.int ?: -1
            socksPort = inboundPort("socks-in")
            probeUrl = json["observatory"]?.jsonObject?.get("probeURL")?.jsonPrimitive?.content
            inboundPort("api")
        } catch (e: Exception) {
            Log.e(TAG, "Config is not usable", e)
            stopSelf()
            return
        }
        // Saved only after parsing succeeds, so an unparsable config leaves the previous file in
        // place.
        configFile.writeText(config)
        getSharedPreferences("vpn_connection_prefs", MODE_PRIVATE).edit().putBoolean("has_config", true).apply()

        // The core's own traffic must not loop back into the TUN: this app is left outside the VPN.
        tun = try {
            Builder().setSession(getString(R.string.app_name)).setMtu(1500)
                .addAddress(InetAddress.getByName("172.19.0.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .addDisallowedApplication(packageName).establish()
        } catch (e: Exception) {
            Log.e(TAG, "Could not set up the VPN interface", e)
            null
        }
        if (tun == null) Log.w(TAG, "No VPN interface (not prepared or not available); starting the core without it")
        tunFd = tun?.let { Tun2socksHelper.INSTANCE.dupFileDescriptor(it.fd) } ?: -1

        val xrayPath = applicationInfo.nativeLibraryDir + "/libxray.so"
        // Element 0 is the core's pid; optional elements 1 and 2 are descriptors whose lines go to
        // the warning and error log handlers.
        val process = Tun2socksHelper.INSTANCE.startXrayProcess(xrayPath, filesDir.path, filesDir.path, configFile.path, apiPort)
        val started = process[0]
        pid = started
        process.getOrNull(1)?.let { readLines(it, XrayLogLineHandler.WARN_HANDLER) }
        process.getOrNull(2)?.let { readLines(it, XrayLogLineHandler.ERROR_HANDLER) }
        thread(name = "xray-wait") {
            val code = Tun2socksHelper.INSTANCE.waitForProcess(started)
            // pid is reset before a deliberate stop, so only an unexpected exit stops the service.
            if (pid == started) {
                Log.e(TAG, "Core exited with code $code")
                stopSelf()
            }
        }

        val channel = XrayChannel(apiPort)
        xrayChannel = channel
        handlerClient = HandlerClient(channel)
        trafficMonitor = TrafficMonitor(this)
        // Routes stored while disconnected, or by an earlier connect, are sent to the new core.
        routes.forEach { (tag, country) -> handlerClient?.setVlessRoute(tag, country) }
        setRunning(true)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification(if (email != null) "Connected as $email" else "Connected"))
    }

    private fun readLines(fd: Int, handler: (String) -> Unit) {
        if (fd < 0) return
        thread(name = "xray-log") {
            // adoptFd hands ownership to the stream, which closes the descriptor when the reader
            // reaches its end.
            ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.adoptFd(fd)).bufferedReader().forEachLine(handler)
        }
    }

    /**
     * Every step checks or resets its field, so a second call does nothing.
     */
    private fun stopCore() {
        trafficMonitor?.scope?.cancel()
        trafficMonitor = null
        handlerClient = null
        xrayChannel?.shutdown()
        xrayChannel = null
        val running = pid
        // Cleared before killProcess; see the watcher thread in connect.
        pid = -1
        if (running > 0) Tun2socksHelper.INSTANCE.killProcess(running)
        if (tunFd >= 0) Tun2socksHelper.INSTANCE.closeFileDescriptor(tunFd)
        tunFd = -1
        tun?.close()
        tun = null
    }

    private fun setRunning(running: Boolean) {
        isRunning = running
        runningState.value = running
        // The broadcast is limited to this package.
        sendBroadcast(Intent(ACTION_STATE_CHANGED).setPackage(packageName).putExtra("vpn_running", running))
    }

    private fun notification(text: String): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "VPN connection", NotificationManager.IMPORTANCE_LOW))
        }
        // Tapping opens the app's launch activity; this is null when the package has none, leaving
        // the notification without a tap action.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(this, CHANNEL_ID) else Notification.Builder(this)
        return builder.setSmallIcon(R.drawable.ic_vpn_key).setContentTitle(getString(R.string.app_name))
            .setContentText(text).setOngoing(true).setContentIntent(open).build()
    }

    /**
     * Called when the system revokes the VPN; stopSelf leads to onDestroy, which does the
     * teardown.
     */
    override fun onRevoke() {
        stopSelf()
    }

    override fun onDestroy() {
        // Teardown is queued behind any pending connect, and shutdown lets queued tasks finish, so
        // it runs after them.
        worker.execute {
            stopCore()
            setRunning(false)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        }
        worker.shutdown()
        instance = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_CONNECT = "io.vless.client.service.CONNECT_VPN"
        const val ACTION_DISCONNECT = "io.vless.client.service.DISCONNECT_VPN"
        const val ACTION_STATE_CHANGED = "io.vless.client.service.VPN_STATE_CHANGED"
        private const val TAG = "XrayVpnService"
        private const val CHANNEL_ID = "vpn_connection"
        private const val NOTIFICATION_ID = 1

        /**
         * Volatile because the worker, the watcher and callers on other threads read these fields.
         */
        @JvmField @Volatile var instance: XrayVpnService? = null
        @JvmField @Volatile var isRunning = false
        @Volatile var socksPort = -1
            private set
        @Volatile var probeUrl: String? = null
            private set
        private val runningState = MutableStateFlow(false)
        /** True while the core runs. */
        val vpnState: StateFlow<Boolean> = runningState

        /** Exit country per outbound tag, kept across connects. */
        private val routes = ConcurrentHashMap<String, String>()

        /**
         * Stores routes even when the service is not running; it sends them at once only if a live
         * instance has a handler client.
         */
        fun applyRoutes(newRoutes: Map<String, String>) {
            routes.putAll(newRoutes)
            val client = instance?.handlerClient ?: return
            newRoutes.forEach { (tag, country) -> client.setVlessRoute(tag, country) }
        }
    }
}
