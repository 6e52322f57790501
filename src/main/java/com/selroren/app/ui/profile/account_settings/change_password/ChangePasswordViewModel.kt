/*
 * Holds the change-password form state and drives its submission. Field edits arrive through
 * updateUIEvents, which stores the text and recomputes per-field validation error types. The
 * continue event runs localValidation, which clears form errors and calls changePassword only when
 * its checks pass. changePassword collects the use case's flow and maps Loading, Success and Error
 * into the state, sending server field errors through setInputErrors. All state lives in one
 * MutableStateFlow, replaced by copy on every change and exposed read-only as uiState.
 */
package com.selroren.app.ui.profile.account_settings.change_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.ChangePasswordUseCase
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase
import com.selroren.app.domain.use_case.validation.ValidationResult
import com.selroren.core.network.model.ApiError
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val passwordValidationUseCase: PasswordValidationUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChangePasswordUIStateModel())

    /**
     * Eager sharing starts collecting at once in viewModelScope, so uiState follows _uiState for
     * the ViewModel's whole life; the initial value shows only until the first emission.
     */
    val uiState: StateFlow<ChangePasswordUIStateModel> = _uiState.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly,
        initialValue = ChangePasswordUIStateModel()
    )

    private fun changePassword() {
        viewModelScope.launch {
            // Both passwords are read from the state when the request starts, so edits made while
            // it runs do not change what is sent.
            changePasswordUseCase(_uiState.value.oldPassword, _uiState.value.newPassword)
                .collect { result ->
                    when (result) {
                        is UIState.Loading -> {
                            _uiState.value = _uiState.value.copy(
                                isLoading = true
                            )
                        }

                        is UIState.Success -> {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                passwordChangeSuccess = true
                            )
                        }

                        is UIState.Error -> {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                errorMessage = result.exception?.message
                            )
                            // Runs after the message update, so its copy of the state keeps
                            // isLoading false and the new errorMessage while it adds the field
                            // errors.
                            setInputErrors(result.errors)
                        }

                        is UIState.Empty -> {}
                    }
                }
        }
    }

    private fun localValidation() {
        // A blank old password sets a non-null oldPasswordError and returns before any
        // new-password check or request.
        if (_uiState.value.oldPassword.isBlank()) {
            _uiState.value = _uiState.value.copy(oldPasswordError = "")
            return
        }
        // Validation runs in both directions, new against repeat and repeat against new, because
        // each result can carry its own error types.
        val newPasswordResult = passwordValidationUseCase(
            password = _uiState.value.newPassword,
            repeatPassword = _uiState.value.repeatedNewPassword
        )
        val repeatedNewPasswordResult = passwordValidationUseCase(
            password = _uiState.value.repeatedNewPassword,
            repeatPassword = _uiState.value.newPassword
        )
        // Submission is blocked here only when both directions fail; if just one fails, the code
        // goes on to inspect the error types.
        if (newPasswordResult.success.not() && repeatedNewPasswordResult.success.not()) {
            _uiState.value = _uiState.value.copy(
                newPasswordError = newPasswordResult.errorMessage,
                passwordError = true
            )
            return
        }

        // Merges the error types from both results, so one type may appear twice; the loop below
        // stops at the first match.
        val validationErrors: MutableList<ValidationResult.ValidationErrorType> = mutableListOf()
        newPasswordResult.errorValidationTypes?.let {
            validationErrors.addAll(it)
        }

        repeatedNewPasswordResult.errorValidationTypes?.let {
            validationErrors.addAll(it)
        }

        if (validationErrors.isNotEmpty()) {
            for (errorType in validationErrors) {
                when (errorType) {
                    // SAME_PASSWORD is the only type that blocks here, and it shows the
                    // new-password result's message on the repeated field; every other type falls
                    // through to submission.
                    ValidationResult.ValidationErrorType.SAME_PASSWORD -> {
                        _uiState.value = _uiState.value.copy(
                            repeatedNewPasswordError = newPasswordResult.errorMessage,
                            passwordError = true
                        )
                        return
                    }

                    else -> {}
                }
            }
        }
        // Clears the form-level errors before sending; oldPasswordError is left as it is and is
        // only cleared by editing the old password.
        _uiState.value = _uiState.value.copy(
            newPasswordError = null,
            repeatedNewPasswordError = null,
            errorMessage = null,
            passwordError = false
        )
        changePassword()
    }

    /**
     * Applies each parsed server error to a working copy by subject and publishes it once. Unknown
     * subjects are ignored, a repeated subject keeps its last message, and a null list republishes
     * the state unchanged.
     */
    private fun setInputErrors(errors: List<ApiError.ParsedError>?) {
        var tempUiState = _uiState.value.copy()
        errors?.let {
            for (item in it) {
                when (item.subject) {
                    "oldPassword" -> {
                        tempUiState = tempUiState.copy(
                            oldPasswordError = item.message
                        )
                    }

                    "newPassword" -> {
                        tempUiState = tempUiState.copy(
                            newPasswordError = item.message
                        )
                    }
                }
            }
        }
        _uiState.update { tempUiState }
    }

    fun updateUIEvents(event: ChangePasswordUIEvents) {
        when (event) {
            ChangePasswordUIEvents.OnContinueClick -> localValidation()

            is ChangePasswordUIEvents.UpdateNewPassword -> {
                // Changing the new password can alter whether the repeat matches, so both
                // directions are re-run and both error-type fields refreshed; a successful result
                // stores null.
                val result = passwordValidationUseCase(
                    event.newPassword,
                    _uiState.value.repeatedNewPassword
                )
                val repeatResult = passwordValidationUseCase(
                    _uiState.value.repeatedNewPassword,
                    event.newPassword
                )
                _uiState.update {
                    it.copy(
                        newPassword = event.newPassword,
                        passwordValidationErrorTypes = if (result.success) {
                            null
                        } else {
                            result.errorValidationTypes
                        },
                        repeatPasswordValidationErrorTypes = if (repeatResult.success) {
                            null
                        } else {
                            repeatResult.errorValidationTypes
                        },
                    )
                }
            }

            is ChangePasswordUIEvents.UpdateRepeatedNewPassword -> {
                // Only the repeat-side types are refreshed here, so passwordValidationErrorTypes
                // keeps the value from the last new-password edit.
                val result = passwordValidationUseCase(
                    event.repeatedNewPassword,
                    _uiState.value.newPassword
                )
                _uiState.update {
                    it.copy(
                        repeatedNewPassword = event.repeatedNewPassword,
                        repeatPasswordValidationErrorTypes = if (result.success) {
                            null
                        } else {
                            result.errorValidationTypes
                        },
                    )
                }
            }

            is ChangePasswordUIEvents.UpdateOldPassword -> {
                // Editing the old password clears its error at once, which lifts the block set by
                // the blank check.
                _uiState.value = _uiState.value.copy(
                    oldPassword = event.oldPassword,
                    oldPasswordError = null
                )
            }

            // Clears only the general message; field errors and passwordError stay until their own
            // edits or validation reset them.
            ChangePasswordUIEvents.ResetErrorState -> {
                _uiState.value = _uiState.value.copy(
                    errorMessage = null
                )
            }

            ChangePasswordUIEvents.ResetRepeatedPasswordErrorState -> {
                _uiState.value = _uiState.value.copy(
                    passwordError = false
                )
            }
        }
    }
}
