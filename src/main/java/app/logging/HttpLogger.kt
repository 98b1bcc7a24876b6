package app.logging

import android.util.Log
import io.ktor.client.plugins.logging.Logger

/** ktor's Logging plugin writes through AppLog, so the redacting tree sees HTTP logs too. */
class HttpLogger : Logger {
    override fun log(message: String) = AppLog.log(Log.DEBUG, "HttpClient", null, message)
}
