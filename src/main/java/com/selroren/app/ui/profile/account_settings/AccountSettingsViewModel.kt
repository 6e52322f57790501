/*
 * Tracks a loading flag for the account settings screen from three user data flows. Each fetch
 * method launches a coroutine in viewModelScope that collects one GetUserUseCase flow. Loading
 * sets isLoading true, Error and Success set it false, and only Success calls the caller's
 * callback. The private MutableStateFlow is the one shared state, exposed read-only as uiState.
 * Overlapping calls all write the same flag, so the latest emission from any of them wins.
 */
package com.selroren.app.ui.profile.account_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val userUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * Only isLoading is changed here; copy keeps every other field of the current model.
     */
    private val _uiState = MutableStateFlow(AccountSettingsStateModel())

    fun getProfileInformation(onComplete: () -> Unit = { }) {
        viewModelScope.launch {
            // collect keeps running while the flow emits, so onComplete runs again for every
            // further Success.
            userUseCase().collect() {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> _uiState.value = _uiState.value.copy(isLoading = false)
                    is UIState.Loading -> _uiState.value = _uiState.value.copy(isLoading = true)
                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        onComplete()
                    }
                }
            }
        }
    }

    fun getConsents(onComplete: () -> Unit) {
        viewModelScope.launch {
            userUseCase.getConsents().collect {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> _uiState.value = _uiState.value.copy(isLoading = false)
                    is UIState.Loading -> _uiState.value = _uiState.value.copy(isLoading = true)
                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        onComplete()
                    }
                }
            }
        }
    }

    fun getAddress(onComplete: () -> Unit) {
        viewModelScope.launch {
            // Unlike the other two methods, collectLatest cancels a handler that is still running
            // when the next state arrives. emit on a MutableStateFlow sets the value, just like
            // the assignments above.
            userUseCase.getAddresses().collectLatest {
                when (it) {
                    is UIState.Loading -> _uiState.emit(_uiState.value.copy(isLoading = true))
                    is UIState.Error -> _uiState.emit(_uiState.value.copy(isLoading = false))
                    is UIState.Success ->  {
                        _uiState.emit(_uiState.value.copy(isLoading = false))
                        onComplete()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This must stay below _uiState, because initializers run in declaration order. Eagerly starts
     * sharing at once, so the default initial value is replaced by _uiState's current value.
     */
    val uiState: StateFlow<AccountSettingsStateModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, AccountSettingsStateModel())
}
