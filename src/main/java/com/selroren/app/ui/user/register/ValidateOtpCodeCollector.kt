/*
 * Forwards every OTP validation state, including Empty, to _registerActionState. On Error it first
 * flags the UI state with hasError and WrongOtpCode, whatever the error's content.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.ui.user.register.enums.UserRegisterErrorTypes
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class ValidateOtpCodeCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        when (value) {
            is UIState.Empty -> viewModel._registerActionState.emit(value)

            is UIState.Error -> {
                Logger.d("UserRegisterFlow", "validateOtpCode: serviceError wrongOtp")
                // This is set before the emit, so the UI state already carries the error when the
                // Error arrives on the action stream. Any Error, whatever its cause, is recorded
                // as WrongOtpCode.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    hasError = true,
                    errorType = UserRegisterErrorTypes.WrongOtpCode
                )
                viewModel._registerActionState.emit(value)
            }

            is UIState.Loading -> {
                Logger.d("UserRegisterFlow", "validateOtpCode: serviceLoading")
                viewModel._registerActionState.emit(value)
            }

            is UIState.Success -> {
                Logger.d("UserRegisterFlow", "validateOtpCode: serviceSuccess")
                // Success is only forwarded; no tracking or login happens here.
                viewModel._registerActionState.emit(value)
            }
        }
    }

}
