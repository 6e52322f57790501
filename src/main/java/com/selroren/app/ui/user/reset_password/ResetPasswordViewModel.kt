/*
 * Drives a reset-password screen: it reads a reset token from saved navigation state, verifies it
 * with a token-check use case, then validates the two password fields and submits the new
 * password. All screen state lives in one immutable ResetPasswordUIStateModel held in a
 * MutableStateFlow, and every handler replaces it with a copy that the UI reads through uiState.
 * Control enters through init and updateUIEvents. Field edits re-run validation live, the continue
 * event runs handleValidation, which can call resetPassword, and a changed token starts checkToken
 * again. Both network flows map Loading, Success and Error emissions onto the loading,
 * input-visibility and error-message fields.
 */
package com.selroren.app.ui.user.reset_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.login.LoginUseCase
import com.selroren.app.domain.use_case.user.CheckResetPasswordTokenUseCase
import com.selroren.app.domain.use_case.user.ResetPasswordUseCase
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase
import com.selroren.app.domain.use_case.validation.ValidationResult
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val passwordValidationUseCase: PasswordValidationUseCase,
    private val checkResetPasswordTokenUseCase: CheckResetPasswordTokenUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val loginUseCase: LoginUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read from the "resetToken" saved-state key, so it is null when that argument is absent. It
     * is a var because SetResetPasswordToken can replace it later.
     */
    private var resetToken: String? = savedStateHandle["resetToken"]

    private val _uiState: MutableStateFlow<ResetPasswordUIStateModel> =
        MutableStateFlow(ResetPasswordUIStateModel())
    val uiState: StateFlow<ResetPasswordUIStateModel> = _uiState.asStateFlow()

    init {
        // The token is checked at construction only when it is non-blank; otherwise nothing
        // happens until a SetResetPasswordToken event arrives.
        if (resetToken.isNullOrBlank().not()) {
            checkToken()
        }
    }

    private fun checkToken() {
        val token = normalizeResetToken(resetToken)
        // checkToken is also reached from SetResetPasswordToken, so a blank or null token is
        // filtered here and never reaches the use case.
        if (token.isBlank()) return

        // Collection runs in viewModelScope and ends when the ViewModel is cleared. Each call
        // starts its own collector, and this code does not cancel earlier ones.
        viewModelScope.launch {
            checkResetPasswordTokenUseCase.invoke(passwordResetToken = token)
                .collect { state ->
                    when (state) {
                        is UIState.Empty -> {}
                        is UIState.Error -> {
                            // Falls back to the exception message, then to null when both are
                            // blank. For example, errorMessages "" and an exception with a null
                            // message give errorMessage = null.
                            val message = state.errorMessages.ifBlank { state.exception?.message.orEmpty() }
                                .takeIf { it.isNotBlank() }
                            // A failed check hides the inputs and shows the error content instead.
                            _uiState.value = _uiState.value.copy(
                                showInputs = false,
                                showErrorContent = true,
                                isLoading = false,
                                errorMessage = message,
                            )
                        }

                        is UIState.Loading -> {
                            _uiState.value = _uiState.value.copy(isLoading = true)
                        }

                        is UIState.Success -> {
                            // A valid token reveals the inputs and clears any earlier error
                            // message.
                            _uiState.value = _uiState.value.copy(
                                showInputs = true,
                                isLoading = false,
                                errorMessage = null,
                            )
                        }
                    }
                }
        }
    }

    /**
     * Runs the validator twice with the arguments swapped, so that each field is checked against
     * the other.
     */
    private fun handleValidation() {
        // password
        val passwordValidation = passwordValidationUseCase.invoke(
            password = _uiState.value.password,
            repeatPassword = _uiState.value.repeatedPassword
        )

        // repeated password
        val repeatedPasswordValidation = passwordValidationUseCase.invoke(
            password = _uiState.value.repeatedPassword,
            repeatPassword = _uiState.value.password
        )

        // validation get errors
        if (passwordValidation.success || repeatedPasswordValidation.success) {
            // Entered when at least one of the two results reports success. Their error types are
            // then merged, and a SAME_PASSWORD entry in either list stops submission.
            val validationErrorTypes =
                mutableListOf<ValidationResult.ValidationErrorType>()
            passwordValidation.errorValidationTypes?.let {
                validationErrorTypes.addAll(it)
            }
            repeatedPasswordValidation.errorValidationTypes?.let {
                validationErrorTypes.addAll(it)
            }
            if (validationErrorTypes.isNotEmpty()) {
                validationErrorTypes.forEach { errorType ->
                    if (errorType == ValidationResult.ValidationErrorType.SAME_PASSWORD) {
                        // That case is reported on the repeated field, using the first result's
                        // message, as PASSWORDS_DO_NOT_MATCH.
                        _uiState.value = _uiState.value.copy(
                            passwordError = null,
                            repeatedPasswordError =
                            passwordValidation.errorMessage,
                            isError = true,
                            errorType =
                            ResetPasswordErrorType.PASSWORDS_DO_NOT_MATCH,
                        )
                        // Returning here skips clearing the errors and skips the reset request.
                        return
                    }
                }
            }
            // Field errors are cleared before the request is sent.
            _uiState.value = _uiState.value.copy(
                passwordError = null,
                repeatedPasswordError = null,
                isError = false,
            )
            resetPassword()
            return
        }

        // Reached only when both validations fail. The password field's message is shown with
        // INVALID_PASSWORD.
        _uiState.value = _uiState.value.copy(
            passwordError =
            passwordValidation.errorMessage,
            isError = true,
            errorType =
            ResetPasswordErrorType.INVALID_PASSWORD,
        )
    }

    /**
     * Turns null into "", so callers only need a blank check.
     */
    private fun normalizeResetToken(token: String?): String {
        return token.orEmpty()
    }

    private fun resetPassword() {
        // There is no blank guard here, unlike checkToken, so a token that was never set is sent
        // as "".
        val token = normalizeResetToken(resetToken)
        viewModelScope.launch {
            // The password is read from the current state when the request starts.
            resetPasswordUseCase.invoke(newPassword = _uiState.value.password, passwordResetToken = token)
                .collect { state ->
                    when (state) {
                        is UIState.Empty -> {}
                        is UIState.Error -> {
                            val message = state.errorMessages.ifBlank { state.exception?.message.orEmpty() }
                                .takeIf { it.isNotBlank() }
                            _uiState.value = _uiState.value.copy(
                                showInputs = false,
                                showErrorContent = true,
                                isLoading = false,
                                errorMessage = message,
                            )
                        }

                        is UIState.Loading -> {
                            _uiState.value = _uiState.value.copy(isLoading = true)
                        }

                        is UIState.Success -> {
                            // Success sets isSuccess and leaves the inputs as they were.
                            _uiState.value = _uiState.value.copy(
                                isSuccess = true,
                                isLoading = false,
                            )
                        }
                    }
                }
        }
    }

    /**
     * This is the single entry point for UI events. Each branch reads the current state and writes
     * a new copy of it.
     */
    fun updateUIEvents(event: ResetPasswordUIEvents) {
        when (event) {
            is ResetPasswordUIEvents.OnContinueClicked -> {
                handleValidation()
                return
            }

            is ResetPasswordUIEvents.UpdatePassword -> {
                // Editing the password re-runs both directions, because the repeated field's
                // result depends on the new password as well.
                val validation = passwordValidationUseCase.invoke(
                    password = event.password,
                    repeatPassword = _uiState.value.repeatedPassword,
                )
                val repeatValidation = passwordValidationUseCase.invoke(
                    password = _uiState.value.repeatedPassword,
                    repeatPassword = event.password,
                )
                // update applies the copy to the latest state value, and only the password and
                // both error-type lists change.
                _uiState.update { currentState ->
                    currentState.copy(
                        password = event.password,
                        passwordValidationErrorTypes = if (validation.success) {
                            null
                        } else {
                            validation.errorValidationTypes
                        },
                        repeatPasswordValidationErrorTypes = if (repeatValidation.success) {
                            null
                        } else {
                            repeatValidation.errorValidationTypes
                        }
                    )
                }
            }

            is ResetPasswordUIEvents.UpdateRepeatedPassword -> {
                // Only the repeated field is revalidated here, so passwordValidationErrorTypes
                // keeps its previous value.
                val validation = passwordValidationUseCase.invoke(
                    password = event.repeatedPassword,
                    repeatPassword = _uiState.value.password,
                )
                _uiState.update { currentState ->
                    currentState.copy(
                        repeatedPassword = event.repeatedPassword,
                        repeatPasswordValidationErrorTypes = if (validation.success) {
                            null
                        } else {
                            validation.errorValidationTypes
                        }
                    )
                }
            }

            is ResetPasswordUIEvents.ErrorHasShown -> {
                // Once the UI reports the error was shown, isError and errorType are reset to
                // NEUTRAL. The field error messages are left untouched.
                _uiState.value = _uiState.value.copy(
                    isError = false,
                    errorType = ResetPasswordErrorType.NEUTRAL,
                )
            }

            is ResetPasswordUIEvents.SetResetPasswordToken -> {
                val token = event.token
                // A check runs only on a real change. Sending "abc" twice triggers one check, and
                // changing to null or blank updates the token but stops at the guard in
                // checkToken.
                val tokenChanged = resetToken != token
                resetToken = token
                if (tokenChanged) {
                    checkToken()
                }
            }
        }
    }
}
