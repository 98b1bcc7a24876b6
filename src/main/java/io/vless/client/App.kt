/*
 * Sets up the process at startup and ties push-token registration to the login state. onCreate
 * adds a redacting log tree, then puts preferences, the API client and the repository into static
 * fields on ApiClientFactory. It copies geoip.dat and geosite.dat from assets to filesDir, then
 * runs AppInitializer. The token can be sent from two places, when the token arrives and when the
 * login state changes. Both go through sendFcmTokenIfLoggedIn, so appRepository must be assigned
 * before either can run.
 */
package io.vless.client

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.AppLog
import app.logging.DefaultLogTree as LogFormatter
import app.logging.WriterEntry
import app.api.ServerConfig as ApiClient
import app.api.ApiClientFactory
import app.main.FcmTokenRegistrar
import app.config.json.AppContextProvider as ContextProvider
import app.config.json.RedactingLogTree
import app.prefs.DevicePrefs
import app.prefs.SessionPrefs
import app.repository.AppRepository
import app.repository.DirectAccessCountries
import startup.AppInitializer

class App : Application() {
    @Volatile var fcmToken: String? = null
    /**
     * SupervisorJob keeps one failed registration from cancelling the login collector or later
     * launches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun sendFcmTokenIfLoggedIn(token: String) {
        // Login is checked again here, so a caller with a stale login value can't register a token
        // while logged out.
        if (!ApiClientFactory.appRepository.loggedInFlow.value) {
            Log.d("ExampleVpnApp", "Skipping FCM token registration because user is not logged in")
            return
        }

        scope.launch { FcmTokenRegistrar(token).run() }
    }

    override fun onCreate() {
        super.onCreate()

        // Register the app's log tree
        val logTree = RedactingLogTree(LogFormatter())
        val writers = AppLog.writers
        val writerCount = writers.size
        writers.insert(1, WriterEntry(writerCount, 0, logTree))

        val sessionPrefs = SessionPrefs(this)
        ApiClientFactory.sessionPrefs = sessionPrefs
        val devicePrefs = DevicePrefs(this)
        val contextProvider = ContextProvider(this)
        val isTv =
            (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                .currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        val deviceType = if (isTv) "AndroidTV" else "Android"
        // Example: version 2.3 on a TV gives the agent "ExampleVPN-Client-AndroidTV/2.3". A null
        // versionName or a failed package lookup gives "1.0".
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0"
        } catch (e: PackageManager.NameNotFoundException) { "1.0" }
        val apiClient = ApiClient(sessionPrefs, "ExampleVPN-Client-$deviceType/$version")
        ApiClientFactory.directAccessCountries = DirectAccessCountries(devicePrefs)
        ApiClientFactory.appRepository = AppRepository(apiClient, sessionPrefs, contextProvider, devicePrefs)

        // Files are copied only when missing, so an existing copy is never replaced by a newer
        // asset. A failed copy is logged and startup goes on.
        for (fileName in listOf("geoip.dat", "geosite.dat")) {
            val f = File(filesDir, fileName)
            if (!f.exists()) {
                try {
                    assets.open(fileName).use { input ->
                        f.outputStream().use { output -> input.copyTo(output) }
                    }
                    Log.i("AssetUtils", "Copied $fileName to ${f.absolutePath}")
                } catch (e: IOException) {
                    Log.w("AssetUtils", "Failed to copy $fileName: ${e.message}")
                }
            }
        }

        AppInitializer.initialize(this)

        // Handles a token that arrives before login: each time the login state turns true, the
        // stored token is sent.
        scope.launch {
            ApiClientFactory.appRepository.loggedInFlow.collect { loggedIn ->
                val token = fcmToken
                if (loggedIn && token != null) sendFcmTokenIfLoggedIn(token)
            }
        }

        // If the token arrives while logged out, the call below skips it and the collector above
        // sends it after login.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            fcmToken = token
            sendFcmTokenIfLoggedIn(token)
        }
    }
}
