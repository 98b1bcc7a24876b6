/*
 * Forwards AppLog messages to logcat.
 */
package app.logging

import android.util.Log

/** Writes to logcat. */
class DefaultLogTree : LogTree() {
    override fun log(priority: Int, tag: String?, throwable: Throwable?, message: String?) {
        // With a null message only the stack trace remains; with neither, the text is empty.
        val text = listOfNotNull(message, throwable?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(priority, tag ?: AppLog.TAG, text)
    }
}
