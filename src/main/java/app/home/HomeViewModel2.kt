package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClientFactory
import app.repository.AppRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel2 : ViewModel() {
    private val appRepository: AppRepository = ApiClientFactory.appRepository

    private val _state = MutableStateFlow(HomeUiState.Initial)
    val state = _state.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount = _unreadCount.asStateFlow()

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var actionJob: Job? = null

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
}
