/*
 * A suspend block that reacts to the auth UI state. A non-empty state only handles the reset-link
 * case and then stops. An empty state first verifies any pending reset pair, then posts a login
 * notification and calls onSuccess.
 */
package app.ui.screens

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.home.EmptyResult
import app.home.AuthViewModel
import app.home.Outcome
import app.home.AuthUiState
import io.vless.client.R

import kotlinx.coroutines.CoroutineScope

class LoginNotificationCoroutine(
    val viewModel: AuthViewModel,
    val context: Context,
    val onSuccess: () -> Unit,
    val uiState: State<AuthUiState>,
    val pendingState: MutableState<Pair<String, String>?>,
    val repository: AuthRepository?,
    val errorMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = uiState.value
        if (state != EmptyResult.instance) {
            // Outcome.second shows the reset-link message and moves the view model to
            // Outcome.first, so a later run with that state returns without setting the message
            // again.
            if (state == Outcome.second) {
                errorMessage.value = context.getString(R.string.reset_password_link_sent)
                viewModel.mutableState.value = Outcome.first
            }
            return
        }
        val pending = pendingState.value
        if (pending != null) {
            repository?.verifyReset(pending.first, pending.second)
            // Clearing the pair after the call means the same pending values are verified only
            // once. With a null repository they are dropped unverified.
            pendingState.value = null
        }

        // Confirms the Telegram login with a system notification
        val manager = context.getSystemService("notification") as NotificationManager
        val sdkInt = Build.VERSION.SDK_INT
        val channel = NotificationChannel("telegram_login", "Telegram Login", 4)
        channel.description = "Notifications for Telegram login"
        manager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, "telegram_login")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle("Login Successful")
            .setContentText("You've successfully logged in via Telegram")
            .setPriority(1)
            .setAutoCancel(true)
            .build()

        // From API 33 on, posting needs the POST_NOTIFICATIONS grant. Without it nothing is shown,
        // yet onSuccess still runs below. The fixed id 1001 makes a later post replace an earlier
        // one.
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                manager.notify(1001, notification)
            }
        } else {
            manager.notify(1001, notification)
        }
        onSuccess()
    }
}
