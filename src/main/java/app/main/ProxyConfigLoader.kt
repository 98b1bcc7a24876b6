/*
 * Collects a debug log on the IO dispatcher, then passes it with the given text fields to
 * SubmitTicketLambda on the main thread, and finally clears the busy flag the caller passed in.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import io.vless.client.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxyConfigLoader(private val activity: MainActivity, private val context: Context, private val viewModel: HomeViewModel, private val serverName: String, private val serverAddress: String, private val serverKey: String?, private val state: MutableState<Boolean>) {
    suspend fun load() {
        val debugLog = withContext(Dispatchers.IO) {
            DebugLogCollector(activity, null).invokeSuspend(Unit) as ByteArray?
        }

        withContext(Dispatchers.Main) {
            SubmitTicketLambda(debugLog, context, viewModel, serverName, serverAddress, serverKey, null).invokeSuspend(Unit)
        }

        // Reached only if both steps return normally; it runs on the caller's dispatcher once
        // withContext returns.
        state.value = false
    }
}
