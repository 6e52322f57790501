/*
 * Drives the OTP confirmation screen for a new email address. UI events enter through
 * updateUIEvents, which either edits _uiState directly or launches a use-case flow. Each flow is
 * handled by its own collector class, which writes loading, success or error back into _uiState;
 * that is why the field is internal rather than private. The screen type is set once at
 * construction from the saved-state "validationType" argument. Only the MAIL type starts requests,
 * and the PHONE branches do nothing.
 */
package com.selroren.app.ui.profile.account_settings.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase
import com.selroren.app.domain.use_case.user.VerifyAndUpdateUserDetailsUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.UserProfileSettingsData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class OtpValidationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val verifyAndUpdateUserDetailsUseCase: VerifyAndUpdateUserDetailsUseCase,
    private val resendOtpForEmailUseCase: UpdateUserAccountDetailsUseCase
) : ViewModel() {

    /**
     * These are navigation arguments, read once. validationData fills the email slot of both
     * requests and may be null.
     */
    val validationType = savedStateHandle.get<String>("validationType")
    val validationData = savedStateHandle.get<String>("validationData")

    internal val _uiState = MutableStateFlow(OtpValidationUIStateModel())
    /**
     * This is the read-only view of _uiState. It starts eagerly, so it mirrors every value from
     * construction onward, and its initial value equals _uiState's default.
     */
    val uiState = _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, OtpValidationUIStateModel())

    init {
        initUILogic()
    }

    fun updateUIEvents(event:OtpValidationStateEvents){
        when(event){
            OtpValidationStateEvents.OnContinueClicked ->{
                when(_uiState.value.otpScreenType){
                    OtpValidationType.MAIL ->{
                        verifyAndUpdateForEmail()
                    }
                    // PHONE has no verification flow here, so Continue on that screen leaves the
                    // state unchanged.
                    OtpValidationType.PHONE ->{}
                }
            }
            OtpValidationStateEvents.RestartTimeClicked -> {
                when(_uiState.value.otpScreenType){
                    OtpValidationType.MAIL -> {
                       // Resending the code re-submits the profile. The timer resets only when
                       // UpdateUserEmailCollector receives Success.
                       createRequestData()
                    }
                    OtpValidationType.PHONE ->{}
                }
            }
            // Restores the model's default countdown of 120 and clears the typed code, so a fresh
            // attempt starts empty.
            OtpValidationStateEvents.ResetTime ->{
                _uiState.value = _uiState.value.copy(
                    time = 120,
                    otp = "",
                    showTimeOutContent = false
                )
            }
            is OtpValidationStateEvents.ShowTimeOutContent -> {
                _uiState.value = _uiState.value.copy(
                    showTimeOutContent = event.value
                )
            }
            is OtpValidationStateEvents.UpdateOtp ->  _uiState.value = _uiState.value.copy(
                otp = event.otp
            )

            is OtpValidationStateEvents.UpdateTime ->_uiState.value = _uiState.value.copy(
                time = event.time
            )

            // Clears only errorMessage and leaves otpError untouched.
            OtpValidationStateEvents.ResetErrorState -> {
                _uiState.value = _uiState.value.copy(errorMessage = null)
            }
        }
    }

    private fun createRequestData() {
        // Copies every field of the current account except the email, which validationData
        // replaces. The birth date is formatted with the date-time pattern shown.
        UserAccountManager.getInstance().userAccount.let { data->
            updateUserEmail(
                UserProfileSettingsData(
                    data.userName,
                    data.userSurname,
                    validationData,
                    data.userPhoneNumber,
                    data.getFormattedBirthDate("yyyy-MM-dd'T'HH:mm:ss"),
                    data.gender,
                    data.nationality,
                   data.profession
                )
            )
        }
    }

    private fun initUILogic() {
         // Any other value, including a missing argument, yields PHONE.
         val type = if(validationType == "validation_email") OtpValidationType.MAIL else OtpValidationType.PHONE
        _uiState.update {
            it.copy(
                otpScreenType = type
            )
        }
    }

    private fun updateUserEmail(requestData: UserProfileSettingsData) {
        viewModelScope.launch{
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared. Each
            // emitted state goes to UpdateUserEmailCollector.
            resendOtpForEmailUseCase.invoke(requestData).collect(UpdateUserEmailCollector(this@OtpValidationViewModel))
        }
    }

    private fun verifyAndUpdateForEmail() {
        viewModelScope.launch {
            // Sends the stored email and phone together with the code currently typed. The target
            // address falls back to the stored email when validationData is null.
            verifyAndUpdateUserDetailsUseCase.invoke(
                UserAccountManager.getInstance().userAccount.userEmailAddress,
                "EMAIL",
                _uiState.value.otp,
                "",
                UserAccountManager.getInstance().userAccount.userPhoneNumber,
                validationData ?: UserAccountManager.getInstance().userAccount.userEmailAddress
            ).collect(VerifyAndUpdateForEmailCollector(this@OtpValidationViewModel))
        }
    }
}
