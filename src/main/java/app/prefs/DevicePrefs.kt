/*
 * Keeps device settings in the private device_prefs file. It serves DeviceStore's string reads and
 * writes and KeyValueStore's boolean write.
 */
package app.prefs

import android.content.Context
import app.storage.KeyValueStore
import app.store.DeviceStore

/** Device settings: id overrides, direct-access countries, the VPN disclosure flag. */
class DevicePrefs(context: Context) : DeviceStore, KeyValueStore {
    private val prefs = context.getSharedPreferences("device_prefs", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putString(key: String, value: String?) {
        // Removing the key on null makes getString return null again. apply() writes to disk in
        // the background.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Sends the KeyValueStore call to setBoolean, so both names write the same key.
     */
    override fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
}
