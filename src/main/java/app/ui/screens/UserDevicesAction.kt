/*
 * Callable actions whose untyped fields are cast differently on each use. The composable invoke
 * draws a confirm button: it passes vm, as a Device, to id, which is called as a callback, and
 * then sets the state held in context to null. The two-argument invoke, for kind 0, either
 * requests a web session code or opens the fallback URL directly.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.models.Device
import app.models.User
import kotlinx.coroutines.launch

class UserDevicesAction(
    private val id: Any?,
    private val vm: Any?,
    private val context: State<*>,
    private val kind: Int
) {
    /** Kind 1: the confirm button of the delete-device dialog. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { (id as (Device) -> Unit)(vm as Device); (context as MutableState<Any?>).value = null },
            content = ButtonStyles.devicesButtonContent
        )
    }

    /** Kind 0: opens the web portal (p1 the page to land on, p2 the fallback URL). */
    operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val shortLink = p1 as String?
                val fallbackUrl = p2 as String
                // A non-null User in context counts as signed in; otherwise no session code is
                // requested and the fallback opens at once.
                val isAuthorized = (context.value as User?) != null

                if (isAuthorized) {
                    val viewModel = id as HomeViewModel
                    // Runs in the view model's scope; shortLink goes to the ready callback and
                    // fallbackUrl to the error callback.
                    viewModel.viewModelScope.launch {
                        viewModel.requestWebSessionCode(
                            onReady = TelegramAuthCallback(0, vm as Context, shortLink),
                            onError = TelegramAuthCallback(1, vm as Context, fallbackUrl)
                        )
                    }
                } else {
                    HomeScreenComponents.openCustomTab(vm as Context, fallbackUrl)
                }
            }
            else -> Unit
        }
    }
}
