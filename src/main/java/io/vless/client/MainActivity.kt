/*
 * Hosts the Compose UI, links it to the VPN service and holds helpers for deep links and log
 * export. The current intent lives in Compose state, so an intent delivered through onNewIntent
 * recomposes MainContent with the new data. A broadcast receiver for VPN state changes is
 * registered in onCreate and removed in onDestroy. When the activity is finishing, a disconnect
 * action is sent to the service. In the companion, auth deep links are recognised, and logcat is
 * dumped to a file that is cut down to its last 5 MiB.
 */
package io.vless.client

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import io.vless.client.service.XrayVpnService
import java.io.File
import java.io.IOException
import app.main.VpnStateReceiver
import app.home.HomeViewModel

class MainActivity : ComponentActivity() {
    val intentState = mutableStateOf<Intent?>(null)
    /**
     * Delegates to intentState, so writes here trigger recomposition wherever the state is read.
     */
    private var currentIntent: Intent? by intentState
    var vpnViewModel: HomeViewModel? = null
    /**
     * appLogger runs only on RESULT_OK. If it is null, nothing happens.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) appLogger?.invoke() }
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }
    private val vpnStateReceiver = VpnStateReceiver(this)
    var appLogger: (() -> Unit)? = null

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        // Hover enter, move and exit are consumed and never reach super. Every other event,
        // including null, goes to super.
        return if (event?.action == MotionEvent.ACTION_HOVER_EXIT || event?.action == MotionEvent.ACTION_HOVER_ENTER || event?.action == MotionEvent.ACTION_HOVER_MOVE) {
            true // Consume hover events
        } else {
            super.dispatchGenericMotionEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val intent1 = intent
        currentIntent = intent1
        // 0 is PERMISSION_GRANTED. The prompt is shown only on Android 13 and later, and the
        // answer is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        val filter = IntentFilter("io.vless.client.service.VPN_STATE_CHANGED")
        // Flag 4 is RECEIVER_NOT_EXPORTED, so broadcasts from other apps aren't delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(vpnStateReceiver, filter, 4) else registerReceiver(vpnStateReceiver, filter)
        setContent { MainContent(this, currentIntent) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver isn't registered, so the error is logged and
        // the app doesn't crash.
        try { unregisterReceiver(vpnStateReceiver) } catch (e: Exception) { Log.e("MainActivity", "Error unregistering receiver", e) }
        // isFinishing leaves out recreation after a configuration change, so rotating the screen
        // doesn't stop the VPN.
        if (isFinishing) { Log.d("MainActivity", "App is finishing, stopping VPN service..."); startService(Intent(this, XrayVpnService::class.java).setAction(XrayVpnService.ACTION_DISCONNECT)) }
    }

    /**
     * setIntent makes the intent getter return the newest intent. The state write updates the UI.
     */
    override fun onNewIntent(intent: Intent) { super.onNewIntent(intent); setIntent(intent); currentIntent = intent }

    companion object {
        fun getCurrentIntent(activity: MainActivity): Intent? = activity.currentIntent

        fun isAuthDeepLink(uri: Uri?): Boolean {
            if (uri == null) return false
            // Matches scheme examplevpn, host auth and exact path /tv. It also matches https on
            // the app host with a path starting /auth or /code, so /authorize and /codes match
            // too.
            val isDirectDeepLink = uri.scheme == "examplevpn" && uri.host == "auth" && uri.path == "/tv"
            val isWebLink = uri.scheme == "https" && uri.host == "app.examplevpn.example" && (uri.path?.startsWith("/auth") == true || uri.path?.startsWith("/code") == true)
            return isDirectDeepLink || isWebLink
        }

        @JvmStatic @JvmName("dumpLogcatTo")
        fun MainActivity.dumpLogcatTo(file: File) = runCatching {
            // The old file is deleted first, so the exists and length checks below only see output
            // from this run.
            if (file.exists()) file.delete()
            val exitCode = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "threadtime", "-b", "all", "-f", file.absolutePath)).waitFor()
            if (exitCode != 0) error("logcat failed with exit code $exitCode")
            if (!file.exists() || file.length() <= 0L) error("No logs found to upload")
            truncateLogFile(file)
            file
        }

        // Keeps only the tail of the log, prefixed with a note about the cut
        @Throws(IOException::class)
        fun truncateLogFile(file: File) {
            if (!file.exists()) return
            // 5 MiB, 5,242,880 bytes.
            val MAX_LOG_SIZE = 5 * 1024 * 1024L
            if (file.length() <= MAX_LOG_SIZE) return
            val originalSize = file.length()
            // Example: an 8 MiB file skips 3,145,728 bytes and keeps the last 5,242,880.
            val bytesToSkip = originalSize - MAX_LOG_SIZE
            val buffer = ByteArray(MAX_LOG_SIZE.toInt())
            file.inputStream().use { input ->
                var totalSkipped = 0L; while (totalSkipped < bytesToSkip) { val skipped = input.skip(bytesToSkip - totalSkipped); if (skipped <= 0) break; totalSkipped += skipped }
                // read may return less than requested, so it keeps filling the buffer until it is
                // full or the stream ends.
                var totalRead = 0; while (totalRead < MAX_LOG_SIZE) { val read = input.read(buffer, totalRead, (MAX_LOG_SIZE - totalRead).toInt()); if (read <= 0) break; totalRead += read }
                val status = "[logs-truncated] Original size: $originalSize bytes. Keeping last $totalRead bytes.\n"
                // The tail is already in memory, so reopening the same file for writing truncates
                // it safely. The status line makes the result slightly larger than 5 MiB.
                file.outputStream().use { output -> output.write(status.toByteArray()); output.write(buffer, 0, totalRead) }
            }
        }
    }
}
