/*
 * Keeps the access and refresh tokens in the private session_prefs file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.store.TokenStore

/** Holds the API tokens under "access_token" and "refresh_token". */
class SessionPrefs(context: Context) : TokenStore {
    val prefs: SharedPreferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)

    override fun saveTokens(accessToken: String, refreshToken: String) {
        // Both tokens go into one edit, so they are committed together and never stored
        // half-updated.
        prefs.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken).apply()
    }

    /**
     * Removes both keys in a single edit.
     */
    fun clearTokens() {
        prefs.edit().remove("access_token").remove("refresh_token").apply()
    }
}
