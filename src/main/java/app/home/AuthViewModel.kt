/*
 * Runs the sign-in screen's work and exposes its state as read-only StateFlows backed by mutable
 * ones. The helper objects (DeviceLoginFlow, SignIn, RegisterJob, ResetPasswordJob) receive this
 * view model and write those flows. Each public call launches in viewModelScope, so the work stops
 * when the model is cleared.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClientFactory
import app.repository.AppRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {
    val appRepository: AppRepository = ApiClientFactory.appRepository

    /**
     * The screen starts in Outcome.first until a load or action replaces it.
     */
    val mutableState = MutableStateFlow<AuthUiState>(Outcome.first)
    val state = mutableState.asStateFlow()

    val mutableError = MutableStateFlow<DeviceCodeState?>(null)
    val error = mutableError.asStateFlow()

    val mutableUnreadCount = MutableStateFlow(0)
    val unreadCount = mutableUnreadCount.asStateFlow()

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    var actionJob: Job? = null
    var authJob: Job? = null

    fun refresh()
    {
        // Any running refresh and action are cancelled first, so an older refresh or an in-flight
        // action cannot finish after the new load starts.
        refreshJob?.cancel()
        actionJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadHome()
        }
    }

    suspend fun loadHome() = DeviceLoginFlow(this)()

    /**
     * The sign-in coroutine is not kept in any job field, so refresh does not cancel it.
     */
    fun signIn(username: String, password: String) {
        viewModelScope.launch { SignIn(this@AuthViewModel, username, password) }
    }

    fun register(username: String, password: String, email: String) {
        viewModelScope.launch { RegisterJob(this@AuthViewModel, username, password, email).run() }
    }

    fun requestPasswordReset(usernameOrEmail: String) {
        viewModelScope.launch { ResetPasswordJob(this@AuthViewModel, usernameOrEmail).run() }
    }
}
