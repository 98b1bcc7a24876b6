/*
 * Takes a device token and opens a sign-in page for it. In mode 0 it builds an auth URL carrying
 * the token and an optional redirect, then opens it in a custom tab, falling back to
 * HomeScreenComponents.openUrl. Any other mode ignores the token and hands url to
 * HomeScreenComponents.launchLink.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class TelegramAuthCallback(
    private val mode: Int,
    private val context: Context,
    private val url: String?,
) : (String) -> Unit {
    override fun invoke(token: String) {
        when (mode) {
            0 -> {
                val authUrl = Uri.parse("https://app.example/api/auth")
                    .buildUpon()
                    .appendQueryParameter("device-token", token)
                    .apply {
                        // A null or blank url adds no redirect parameter, so the query then holds
                        // only device-token.
                        if (!url.isNullOrBlank()) {
                            appendQueryParameter("redirect", url)
                        }
                    }
                    .build()
                // runCatching turns any launch exception into isSuccess false.
                // FLAG_ACTIVITY_NEW_TASK lets the launch start from a context that is not an
                // Activity.
                val launched = runCatching {
                    CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build()
                        .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .launchUrl(context, authUrl)
                }.isSuccess
                // Fall back to a plain browser when custom tabs cannot be launched.
                if (!launched) {
                    HomeScreenComponents.openUrl(context, authUrl.toString())
                }
            }
            else -> HomeScreenComponents.launchLink(context, url)
        }
    }
}
