/*
 * Routes data from the activity's launch intent into HomeViewModel when handle() runs. handle()
 * first subscribes the view model to the VPN service's state. It then handles three kinds of
 * intent content in a fixed order: a TV authorization link, a parsed deep-link command, and
 * notification extras. Each branch writes its result into view-model state or starts a coroutine
 * in viewModelScope. It then clears the intent data or extras it used, so a later handle() call on
 * the same intent object does not act on them again.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.config.json.DeepLinkParser
import app.home.HomeViewModel
import app.home.NotificationCenterOpenRequest
import app.notification.NOTIFICATION_ID_EXTRA_KEYS
import io.vless.client.MainActivity
import io.vless.client.service.XrayVpnService
import kotlinx.coroutines.launch

class IntentHandler(private val viewModel: HomeViewModel, private val activity: MainActivity, private val context: Context) {
    fun handle() {
        viewModel.observeVpnState(XrayVpnService.vpnState)

        // Handle auth deep link from the launch intent
        MainActivity.getCurrentIntent(activity)?.let { initialIntent ->
            if (initialIntent.action == Intent.ACTION_VIEW) {
                val deepLinkUri = initialIntent.data
                // An auth link's data is cleared below even when it has no code parameter, so such
                // a link is dropped without any toast.
                if (MainActivity.isAuthDeepLink(deepLinkUri)) {
                    val authCode = deepLinkUri?.getQueryParameter("code")
                    if (authCode != null) {
                        val ctx = context
                        Toast.makeText(ctx, "Authorizing TV...", Toast.LENGTH_SHORT).show()
                        val onSuccess = { Toast.makeText(ctx, "TV authorized", Toast.LENGTH_SHORT).show() }
                        val onFailure = { message: String -> Toast.makeText(ctx, message, Toast.LENGTH_LONG).show() }
                        // authorizeTv runs in viewModelScope, so it is cancelled with the view
                        // model; the two callbacks report its outcome as toasts.
                        viewModel.viewModelScope.launch {
                            viewModel.authorizeTv(authCode, onSuccess, onFailure)
                        }
                    }
                    // Clear the intent data so it's not processed again
                    initialIntent.data = null
                }
            }
        }

        // Handle deep link command from the activity's current intent
        val initialNotificationIntent = activity.intentState.value
        if (initialNotificationIntent != null && initialNotificationIntent.action == Intent.ACTION_VIEW) {
            val deepLinkUri = initialNotificationIntent.data
            // A URI the parser rejects gives null, which leaves pendingDeepLink unchanged and the
            // intent data in place.
            val deepLinkCommand = deepLinkUri?.let { DeepLinkParser.parseDeepLink(it) }
            if (deepLinkCommand != null) {
                viewModel.pendingDeepLink.value = deepLinkCommand
                initialNotificationIntent.data = null
            }
        }

        val initialIntentForNotification = activity.intentState.value
        if (initialIntentForNotification != null) {
            // Takes the first key in NOTIFICATION_ID_EXTRA_KEYS whose string extra is non-empty
            // after trimming; e.g. an extra holding "  42 " gives "42", and blank values fall
            // through to the next key.
            val notificationId = NOTIFICATION_ID_EXTRA_KEYS.asSequence()
                .mapNotNull { initialIntentForNotification.getStringExtra(it)?.trim() }
                .firstOrNull { it.isNotEmpty() }
            // The center opens on the explicit flag or whenever an id was found, so an id alone is
            // enough.
            val shouldOpenNotificationCenter = initialIntentForNotification.getBooleanExtra(
                "open_notification_center",
                false
            ) || !notificationId.isNullOrBlank()

            if (shouldOpenNotificationCenter) {

                val normalizedNotificationId = notificationId
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }

                viewModel.notificationCenterRequest.value = NotificationCenterOpenRequest(
                    normalizedNotificationId
                )

                // lastOpenedNotificationId keeps the same id from being opened twice across calls,
                // while the center request above is posted every time.
                if (!normalizedNotificationId.isNullOrEmpty() && viewModel.lastOpenedNotificationId != normalizedNotificationId) {
                    viewModel.lastOpenedNotificationId = normalizedNotificationId
                    viewModel.openNotification(normalizedNotificationId)
                }

                // Consume notification extras so they are not handled again
                initialIntentForNotification.removeExtra("notification_id")
                initialIntentForNotification.removeExtra("open_notification_center")
                initialIntentForNotification.removeExtra("_id")
                initialIntentForNotification.removeExtra("id")
                initialIntentForNotification.removeExtra("notificationId")
            }
        }
    }


}
