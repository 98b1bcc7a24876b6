/*
 * Wraps one of two click actions in a no-argument function, picked by the constructor that built
 * it. Kind 0 submits a support-ticket comment through submitComment, using the stored text state,
 * enabled flag, callback and ticket. Kind 1 drives Telegram authentication on an AuthViewModel.
 * While active, it cancels the running job and reports an error. Otherwise it clears the shown
 * error and starts a new job that opens URLs in a viewer. Fields are typed loosely and cast back
 * in invoke, so what each field means depends on kind.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.AuthViewModel
import app.home.ErrorResult
import app.home.ClearErrorAfterDelay
import app.home.TelegramAuthJob
import app.models.SupportTicket
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AuthCoroutineAction : () -> Unit {
    val kind: Int
    val active: Boolean
    /**
     * Holds the submit callback for kind 0 and the AuthViewModel for kind 1, while extra holds the
     * ticket or the Context.
     */
    val target: Any?
    val extra: Any?
    val state: MutableState<String?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                submitComment(
                    state as MutableState<String>,
                    active,
                    target as (SupportTicket, String) -> Unit,
                    extra as SupportTicket
                )
            }
            else -> {
                // active is the checking flag from the second constructor, so a click while a
                // check is running acts as cancel.
                if (active) {
                    // Cancel the running Telegram authentication
                    val viewModel = target as AuthViewModel
                    viewModel.authJob?.cancel()
                    viewModel.authJob = null
                    viewModel.mutableState.value = ErrorResult("Telegram authentication cancelled")
                    // Clearing the error runs as a separate coroutine in viewModelScope, so this
                    // call returns without waiting for the delay.
                    viewModel.viewModelScope.launch { ClearErrorAfterDelay(viewModel) }
                } else {
                    state.value = null
                    val viewModel = target as AuthViewModel
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context is not an
                    // Activity.
                    val callback = { url: String -> (extra as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    // Any earlier job is cancelled before the new one is stored, so authJob refers
                    // to a single launched job at a time.
                    viewModel.authJob?.cancel()
                    viewModel.authJob = viewModel.viewModelScope
                        .launch { TelegramAuthJob(viewModel, callback).run() }
                }
            }
        }
    }

    constructor(
        active: Boolean,
        onSubmit: (SupportTicket, String) -> Unit,
        ticket: SupportTicket,
        textState: MutableState<String>
    ) {
        this.kind = 0
        this.active = active
        this.target = onSubmit
        this.extra = ticket
        // The cast lets one nullable-typed field hold both kinds of text state, and kind 0 casts
        // it back to MutableState<String> in invoke.
        this.state = textState as MutableState<String?>
    }

    constructor(
        checking: Boolean,
        viewModel: AuthViewModel,
        authError: MutableState<String?>,
        context: Context
    ) {
        this.kind = 1
        this.active = checking
        this.target = viewModel
        this.state = authError
        this.extra = context
    }
}
