/*
 * Holds the change-email screen state and turns screen events into updates. UpdateEmail stores the
 * typed text. OnContinueClick builds a profile settings request from the account held by
 * UserAccountManager, with the typed email, and collects the use case's UIState flow in
 * viewModelScope. Loading, success and error results are written into the state model; success
 * raises openOtp, and an error sets a message and may set emptyInputError. The reset events clear
 * those flags.
 */
package com.selroren.app.ui.profile.account_settings.change_email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.ui.base.UIState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val useCase: UpdateUserAccountDetailsUseCase
): ViewModel(){

    /**
     * The only writable copy of the state; each update replaces it through copy, so fields not
     * named keep their values.
     */
    private val _uiState: MutableStateFlow<ChangeEmailUIStateModel> = MutableStateFlow(
        ChangeEmailUIStateModel()
    )

    private fun createRequestData(){
        val userData = UserAccountManager.getInstance().getUserAccount()
        // Every field except email is taken from the stored account, so the request resends its
        // current values.
        updateUserEmail(UserProfileSettingsData(
            userData.getUserName(),
            userData.getUserSurname(),
            _uiState.value.email,
            userData.getUserPhoneNumber(),
            userData.getFormattedBirthDate("yyyy-MM-dd'T'HH:mm:ss"),
            userData.getGender(),
            userData.getNationality(),
            userData.getProfession()
        ))
    }

    private fun updateUserEmail(data: UserProfileSettingsData){
        viewModelScope.launch {
            useCase(data).collect { state ->
                when(state){
                    is UIState.Empty -> {}
                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(isLoading = false, openOtp = true)
                    }
                    is UIState.Error -> {
                        // The message prefers the first server error, then the exception;
                        // emptyInputError is set only when that error's reason is "invalid" and
                        // the email is empty.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false, errorMessage = state.errors?.getOrNull(0)?.message ?: state.exception?.message,
                            emptyInputError = (state.errors?.getOrNull(0)?.reason == "invalid" && _uiState.value.email.isEmpty())
                        )
                    }
                }
            }
        }
    }

    /**
     * Eager sharing starts collecting at once, so the value is current even before the screen
     * subscribes.
     */
    val uiState: StateFlow<ChangeEmailUIStateModel> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ChangeEmailUIStateModel()
        )

    fun updateUIEvents(uiEvent: ChangeEmailUIEvents){
        when(uiEvent){
            is ChangeEmailUIEvents.UpdateEmail -> {
                _uiState.value = _uiState.value.copy(email = uiEvent.email)
            }
            ChangeEmailUIEvents.OnContinueClick -> createRequestData()
            // openOtp stays true until this runs, because success never clears it.
            ChangeEmailUIEvents.ResetOpenOtpState -> _uiState.value = _uiState.value.copy(
                openOtp = false
            )

            ChangeEmailUIEvents.ResetErrorState -> _uiState.value = _uiState.value.copy(
                errorMessage = null, emptyInputError = false
            )
        }
    }

}
