/*
 * Keeps per-agent sets of UTC date strings and last-used times in HeartBeatStorage, and hands out
 * the stored dates other than today's. drainHeartbeats and markUsed reach storage through
 * runBlocking while holding the instance lock, so callers block on the storage work. Dates are
 * compared as the ISO local-date strings that formatDate produces.
 */
package app.heartbeat

import android.content.Context
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashSet
import k3.HeartBeatStorage
import kotlinx.coroutines.runBlocking
import q0.b_2
import q0.f_2

class HeartBeatStore(
    context: Context,
    appId: String
) {
    val storage = HeartBeatStorage(context, androidx.compose.ui.platform.j_2.k("FirebaseHeartBeat", appId))

    fun drainHeartbeats(): ArrayList<HeartBeatEntry> {
        val streamedHeartBeats = mutableMapOf<String, List<String>>()

        // The lock covers both the read and the storage edit so that no other synchronized call
        // interleaves. The inner synchronized on the same object is re-entrant and does not
        // deadlock.
        synchronized(this) {

            val todayStr = formatDate(System.currentTimeMillis())
            val heartBeats = runBlocking { storage.getAll() }

            for ((key: f_2, dateSet) in heartBeats) {

                // Only set-valued entries are read, and today's date is excluded from each copy. A
                // key left with no other dates yields no entry.
                if (dateSet is Set<*>) {

                    val filteredDates = HashSet(dateSet as Set<String>)
                    filteredDates.remove(todayStr)

                    if (filteredDates.isNotEmpty()) {

                        streamedHeartBeats[key.a] =
                            ArrayList(filteredDates)
                    }
                }
            }

            val currentTime = System.currentTimeMillis()
            synchronized(this) {
                storage.execute(StorageEdit(currentTime))
            }
        }

        val result = ArrayList<HeartBeatEntry>()
        for ((agent, dates) in streamedHeartBeats) {
            result.add(HeartBeatEntry(agent, dates))
        }

        return result
    }

    @Synchronized
    fun formatDate(now: Long): String {
        val date = Date(now)
        // Converting at UTC means two times give the same string exactly when they fall on the
        // same UTC calendar day, whatever the device's zone.
        val localDate = date.toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime()
        return localDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @Synchronized
    fun findKeyContaining(preferences: b_2, date: String): f_2? {
        // Returns the key of the first set-valued entry that contains date, or null when none
        // does.
        for ((key, value) in preferences.a()) {
            if (value is Set<*>) {
                for (item in value) {
                    if (date == item) return f3.b_2.K(key.a)
                }
            }
        }
        return null
    }

    @Synchronized
    fun removeEntry(preferences: b_2, date: String) {
        val keyToRemove = findKeyContaining(preferences, date) ?: return
        // Works on a copy of the key's values. When date was the only value, preferences.c is
        // called with the key instead of writing back an empty set.
        val values = HashSet(e6.j_2.w0(preferences, keyToRemove, HashSet<String>()))
        values.remove(date)
        if (values.isEmpty()) {
            preferences.c(keyToRemove)
        } else {
            preferences.e(keyToRemove, values)
        }
    }

    /**
     * Stores [timeMillis] as the last use of [key] unless the stored value falls
     * on the same UTC day; returns whether it was stored.
     */
    fun markUsed(key: f_2, timeMillis: Long): Boolean {
        synchronized(this) {
            // A missing value reads as -1, which formats to a day before any current time, so the
            // first call for a key with a current time stores and returns true.
            val lastUsed = runBlocking { storage.getLastUsed(key, -1L) }
            if (formatDate(lastUsed) == formatDate(timeMillis)) {
                return false
            }
            runBlocking { storage.setLastUsed(key, timeMillis) }
            return true
        }
    }

    companion object {
        val GLOBAL_KEY: f_2 = f_2("fire-global")
        val COUNT_KEY: f_2 = f_2("fire-count")
        val LAST_USED_KEY: f_2 = f_2("last-used-date")
    }
}
