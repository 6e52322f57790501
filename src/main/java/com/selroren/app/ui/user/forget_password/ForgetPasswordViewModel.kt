/*
 * Runs a password reset screen that sends a reset request by email or phone, and for phone also
 * checks a one-time code. The screen sends its events to updateUIEvents and updateOtpEvents.
 * Continuing calls handleValidation, which clears earlier results and validates the chosen field
 * locally. Only if that passes does it call sendPasswordResetLink, which collects the reset flow
 * into uiState. A phone success restarts the code timer through ResetTime. validateOtpCode checks
 * the code locally before the server check, and the token it returns is stored in uiState.
 */
package com.selroren.app.ui.user.forget_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.login.ValidateOtpUseCase
import com.selroren.app.domain.use_case.user.ForgetUserPasswordUseCase
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase
import com.selroren.app.ui.user.check_user.content.otp.CheckUserOtpStateModel
import com.selroren.core.network.auth.TokenStorage
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.utils.PhoneNumberUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val emailValidationUseCase: EmailValidationUseCase,
    private val phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val forgetUserPasswordUseCase: ForgetUserPasswordUseCase,
    private val otpValidationUseCase: OtpValidationUseCase,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val tokenStorage: TokenStorage,
) : ViewModel() {

    /**
     * Screen state: selectedResetPasswordType decides which field is validated and which reset
     * call is made.
     */
    private val _uiState: MutableStateFlow<ForgetPasswordUIStateModel> = MutableStateFlow(ForgetPasswordUIStateModel())
    val uiState: StateFlow<ForgetPasswordUIStateModel> = _uiState.asStateFlow()

    /**
     * Holds the code, timer and code error for the phone step, apart from uiState; ResetTime and
     * RestartTimeClicked clear it.
     */
    private val _otpState: MutableStateFlow<CheckUserOtpStateModel> = MutableStateFlow(CheckUserOtpStateModel())
    val otpState: StateFlow<CheckUserOtpStateModel> = _otpState.asStateFlow()

    private fun handleValidation() {
        // Captured once so both branches below use the same type.
        val selectedOption = uiState.value.selectedResetPasswordType
        val phoneNumber = uiState.value.phone.normalizePhone()
        // The normalized phone is written back, so sendPasswordResetLink and validateOtpCode read
        // the cleaned value. The sent flags and token are cleared first, so a retry never shows
        // the previous result.
        _uiState.update { it.copy(phone = phoneNumber, isError = false, errorMessages = null, isEmailSent = false, isPhoneSent = false, token = null) }
        val result = when (selectedOption) {
            SelectedResetPasswordType.EMAIL -> emailValidationUseCase.invoke(uiState.value.email)
            SelectedResetPasswordType.PHONE -> phoneNumberValidationUseCase.invoke(phoneNumber)
        }
        // On failure only the error of the selected field is set, and no request is sent.
        if (!result.success) {
            when (selectedOption) {
                SelectedResetPasswordType.EMAIL -> {
                    _uiState.value = _uiState.value.copy(emailError = result.errorMessage, isError = true)
                }

                SelectedResetPasswordType.PHONE -> {
                    _uiState.value = _uiState.value.copy(phoneError = result.errorMessage, isError = true)
                }
            }
        } else {
            // Both field errors are cleared, though only the selected one was checked.
            _uiState.value = _uiState.value.copy(emailError = null, phoneError = null)
            sendPasswordResetLink()
        }

    }

    /**
     * Trims before normalizing, so surrounding spaces never reach the validator or the server.
     */
    private fun String.normalizePhone(): String {
        return PhoneNumberUtils.normalizePhoneNumber(this.trim())
    }

    private fun sendPasswordResetLink() {
        // Returns at once; the when below yields the flow to collect.
        viewModelScope.launch {

            // Already normalized by handleValidation.
            val phoneNumber = _uiState.value.phone

            when (_uiState.value.selectedResetPasswordType) {
                SelectedResetPasswordType.EMAIL -> {
                    forgetUserPasswordUseCase.resetPasswordForMail(_uiState.value.email)
                }

                SelectedResetPasswordType.PHONE -> {
                    forgetUserPasswordUseCase.resetPasswordForPhoneNumber(phoneNumber)
                }
            }.collect {
                when (it) {
                    is UIState.Empty -> { }
                    is UIState.Error -> {
                        // The message falls back from errorMessages to the exception's localized
                        // message, then to null. For example, a blank errorMessages with an
                        // exception message "timeout" gives "timeout"; if both are blank, the
                        // result is null.
                        _uiState.value = _uiState.value.copy(isError = true, errorMessages = it.errorMessages.ifBlank { it.exception?.localizedMessage.orEmpty() }.ifBlank { null }, isLoading = false)
                    }
                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isError = false, isLoading = true)
                    }
                    is UIState.Success -> {
                        // The type is read again when the success arrives, not taken from when the
                        // request was launched.
                        when (_uiState.value.selectedResetPasswordType) {
                            SelectedResetPasswordType.EMAIL -> {
                                _uiState.value = _uiState.value.copy(isError = false, isLoading = false, isEmailSent = true)
                            }

                            SelectedResetPasswordType.PHONE -> {
                                // A phone success clears any old code and restarts the countdown
                                // before the code step is shown.
                                updateOtpEvents(ForgetPasswordOtpStateEvents.ResetTime)
                                _uiState.value = _uiState.value.copy(isError = false, isLoading = false, isPhoneSent = true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a code that passes the local check is sent to the server; otherwise only otpError is
     * set.
     */
    private fun validateOtpCode() {
        val result = otpValidationUseCase.invoke(_otpState.value.otp)
        if (!result.success) {
            _otpState.value = _otpState.value.copy(otpError = result.errorMessage)
        } else {
            _otpState.value = _otpState.value.copy(otpError = null)
            viewModelScope.launch {
                // Normalizes the stored phone again and sends it with the code.
                val phoneNumber = _uiState.value.phone.normalizePhone()
                validateOtpUseCase.invoke(_otpState.value.otp, phoneNumber).collect {
                    when (it) {
                        is UIState.Empty -> {}
                        is UIState.Error -> {
                            _uiState.value = _uiState.value.copy(isError = true, errorMessages = it.errorMessages.ifBlank { it.exception?.localizedMessage.orEmpty() }.ifBlank { null }, isLoading = false)
                        }

                        is UIState.Loading -> {
                            _uiState.value = _uiState.value.copy(isError = false, isLoading = true)
                        }

                        is UIState.Success -> {
                            // The returned token goes into uiState, and isPhoneSent false ends the
                            // code step; null data leaves the token null.
                            _uiState.value = _uiState.value.copy(isLoading = false, isPhoneSent = false, token = it.data?.token)
                        }
                    }
                }
            }
        }
    }

    fun updateOtpEvents(event: ForgetPasswordOtpStateEvents) {
        when (event) {
            ForgetPasswordOtpStateEvents.OnContinueClicked -> {
                validateOtpCode()
            }

            is ForgetPasswordOtpStateEvents.UpdateOtp -> {
                _otpState.value = _otpState.value.copy(otp = event.otp, otpError = null)
            }

            is ForgetPasswordOtpStateEvents.UpdateTime -> {
                _otpState.value = _otpState.value.copy(time = event.time)
            }

            is ForgetPasswordOtpStateEvents.ShowTimeOutContent -> {
                _otpState.value = _otpState.value.copy(showTimeOutContent = event.value)
            }

            ForgetPasswordOtpStateEvents.RestartTimeClicked -> {
                // totalDuration is copied unchanged; a new startTimeMillis restarts the countdown.
                // handleValidation then sends the request again with the current email or phone.
                _otpState.value = _otpState.value.copy(otp = "", totalDuration = _otpState.value.totalDuration, startTimeMillis = System.currentTimeMillis(), showTimeOutContent = false, otpError = null)
                handleValidation()
            }

            ForgetPasswordOtpStateEvents.ResetTime -> {
                // The same reset as RestartTimeClicked, without sending the request again.
                _otpState.value = _otpState.value.copy(otp = "", totalDuration = _otpState.value.totalDuration, startTimeMillis = System.currentTimeMillis(), showTimeOutContent = false, otpError = null)
            }
        }
    }

    fun updateUIEvents(event: ForgetPasswordUIEvents) {
        when (event) {
            ForgetPasswordUIEvents.OnContinueClicked -> {
                handleValidation()
            }

            ForgetPasswordUIEvents.OnBackClicked -> {
                // Leaves the code step by clearing isPhoneSent; the code state is not touched.
                _uiState.value = _uiState.value.copy(isPhoneSent = false)
            }

            is ForgetPasswordUIEvents.UpdateEmail -> {
                _uiState.value = _uiState.value.copy(email = event.email)
            }

            is ForgetPasswordUIEvents.UpdatePhone -> {
                // Stored as typed; normalization happens in handleValidation.
                _uiState.value = _uiState.value.copy(phone = event.phone)

            }

            is ForgetPasswordUIEvents.SelectedResetPassword -> {
                _uiState.value = _uiState.value.copy(selectedResetPasswordType = event.selectedResetPasswordType)
            }

            ForgetPasswordUIEvents.PopUpShown -> {
                // Clears the error and email-sent flags once the popup has been shown, so it does
                // not appear again.
                _uiState.value = _uiState.value.copy(isError = false, isEmailSent = false)
            }

            ForgetPasswordUIEvents.CloseResetPasswordScreen -> {
                updateOtpEvents(ForgetPasswordOtpStateEvents.ResetTime)
                // Clears the code, timer and token together with isPhoneSent, returning the phone
                // path to its state before the request.
                _uiState.value = _uiState.value.copy(isPhoneSent = false, token = null)
            }
        }
    }
}
