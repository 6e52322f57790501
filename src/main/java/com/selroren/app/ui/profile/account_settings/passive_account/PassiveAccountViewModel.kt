/*
 * Runs the passive-account screen. The screen sends PassiveAccountUIEvents to updateUIEvents,
 * which edits one state model held in _uiState and exposed read-only as uiState. A continue event
 * starts disableAccount, which first checks the entered password by logging in. Only after that
 * does it ask the repository to disable the user, writing loading, success or error fields back
 * into the state.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.ApiResult
import com.selroren.feature.user.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PassiveAccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authManager: AuthManager
) : ViewModel() {

    /**
     * Only this class writes the state, and each change replaces the whole model through copy so
     * that collectors receive a new value.
     */
    private val _uiState = MutableStateFlow(PassiveAccountUIStateModel())
    /**
     * Eagerly starts collecting in viewModelScope at once, and the default model is the value
     * until _uiState emits.
     */
    val uiState: StateFlow<PassiveAccountUIStateModel>
        = _uiState.stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            PassiveAccountUIStateModel()
        )
    fun updateUIEvents(event: PassiveAccountUIEvents){
        when(event){
            is PassiveAccountUIEvents.ChangeScreenState -> {
                // Moves from the warning view to password input; no event here sets WARNING again.
                _uiState.value = _uiState.value.copy(screenType = PassiveAccountScreenType.INPUT)
            }
            is PassiveAccountUIEvents.UpdatePassword -> {
                // Stores the text as typed, leaving passwordError as it is.
                _uiState.value = _uiState.value.copy(password = event.password)
            }
            is PassiveAccountUIEvents.OnContinueClick -> {
                disableAccount()
            }
            PassiveAccountUIEvents.ResetErrorState -> {
                // Clears only the general message; passwordError is kept.
                _uiState.value = _uiState.value.copy(errorMessage = null)
            }

        }

    }
    private fun disableAccount() {
        // Set before launching so progress shows at once and stays on until one of the outcomes
        // below clears it.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val id  = UserAccountManager.getId()
            // The password is verified by logging in before the account is disabled
            val loginResult = authManager.login(id, _uiState.value.password)
            // A failed login stops here with the account untouched, showing the message on the
            // field and as the general error.
            if (loginResult is ApiResult.Failure) {
                val errorMessage = loginResult.error.displayMessage
                _uiState.value = _uiState.value.copy(
                    passwordError = errorMessage,
                    isLoading = false,
                    errorMessage = errorMessage
                )
                return@launch
            }
            // Reached only when the login did not fail.
            val result = userRepository.disableUser(UserAccountManager.getId())

            // Loading ends first, so the outcome arrives as a second state update.
            _uiState.value = _uiState.value.copy(isLoading = false)
            when (result) {
                is ApiResult.Success -> {
                    _uiState.value = _uiState.value.copy(isSuccess = true)
                }
                is ApiResult.Failure -> {
                    val errorMessage = result.error.displayMessage
                    // Errors that mention the password are also shown on the password field
                    if(errorMessage.contains("şifre") || errorMessage.contains("password")){
                        _uiState.value = _uiState.value.copy(
                            passwordError = errorMessage,
                            errorMessage = errorMessage
                        )
                    } else {
                        // Other failures leave passwordError unchanged, so a message from an
                        // earlier attempt can remain on the field.
                        _uiState.value = _uiState.value.copy(
                            errorMessage = errorMessage
                        )
                    }
                }
            }
        }
    }
}
