package app.xray

import android.util.Log
import app.config.json.LogRedactor

/**
 * Writes one line of xray core output to logcat after passing it through
 * LogRedactor (falling back to the raw line): warn level for severity 0,
 * error level otherwise.
 */
class XrayLogLineHandler(val severity: Int) : (String) -> Unit {
    override fun invoke(line: String) {
        when (severity) {
            0 -> Log.w("XrayCore", LogRedactor.redact(line) ?: line)
            else -> Log.e("XrayCore [STDERR]", LogRedactor.redact(line) ?: line)
        }
    }

    companion object {
        /**
         * Shared instances for the two streams; any nonzero severity logs at error level, exactly
         * like severity 1.
         */
        val WARN_HANDLER: (String) -> Unit = XrayLogLineHandler(0)
        val ERROR_HANDLER: (String) -> Unit = XrayLogLineHandler(1)
    }
}
