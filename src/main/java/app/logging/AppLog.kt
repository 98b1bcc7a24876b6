/*
 * Sends each log message to every planted tree whose minimum priority it meets. Priorities are
 * android.util.Log levels, and a missing tag becomes TAG. Every convenience method ends in log,
 * and the init block sends Napier output there too.
 */
package app.logging

import android.util.Log
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import java.util.concurrent.CopyOnWriteArrayList

/** A planted tree with the lowest priority it receives. */
class WriterEntry(val id: Int, val minPriority: Int, val tree: LogTree)

class LogWriters {
    /**
     * A copy-on-write list lets trees be planted while another thread is looping over them in log.
     */
    private val entries = CopyOnWriteArrayList<WriterEntry>()

    val size: Int get() = entries.size

    /**
     * The index is clamped, so insert(10, e) on three entries appends at 3, and a negative index
     * inserts at the front.
     */
    fun insert(index: Int, entry: WriterEntry) = entries.add(index.coerceIn(0, entries.size), entry)

    internal fun forEach(block: (WriterEntry) -> Unit) = entries.forEach(block)
}

/** The app's logger: every message goes to each planted tree. */
object AppLog {
    const val TAG = "VlessApp"

    @JvmField val writers = LogWriters()

    init {
        // Library code that logs through Napier reaches the same trees.
        Napier.base(object : Antilog() {
            // Napier's levels run VERBOSE to ASSERT in ordinal order, so adding Log.VERBOSE (2)
            // maps DEBUG (ordinal 1) to Log.DEBUG (3).
            override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) =
                log(priority.ordinal + Log.VERBOSE, tag, throwable, message.orEmpty())
        })
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, throwable: Throwable?, message: String) {
        // A tree with minPriority Log.INFO (4) skips DEBUG (3) messages.
        writers.forEach { if (priority >= it.minPriority) it.tree.log(priority, tag ?: TAG, throwable, message) }
    }

    @JvmStatic @JvmOverloads
    fun debug(message: String, throwable: Throwable? = null) = log(Log.DEBUG, null, throwable, message)

    @JvmStatic @JvmOverloads
    fun info(message: String, throwable: Throwable? = null) = log(Log.INFO, null, throwable, message)

    @JvmStatic @JvmOverloads
    fun warn(message: String, throwable: Throwable? = null) = log(Log.WARN, null, throwable, message)

    @JvmStatic @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) = log(Log.ERROR, null, throwable, message)

    /**
     * Unlike info, this overload takes a tag in place of a throwable.
     */
    @JvmStatic @JvmOverloads
    fun i(message: String, tag: String? = null) = log(Log.INFO, tag, null, message)

    @JvmStatic @JvmOverloads
    fun w(message: String, throwable: Throwable? = null) = log(Log.WARN, null, throwable, message)

    @JvmStatic @JvmOverloads
    fun e(message: String, tag: String? = null, throwable: Throwable? = null) = log(Log.ERROR, tag, throwable, message)
}
