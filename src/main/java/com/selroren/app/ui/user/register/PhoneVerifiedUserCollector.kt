/*
 * Handles the phone-verification result. Every state is forwarded to _registerActionState. An
 * error carrying a payload also fills the form's input errors, and a success records the
 * registration and triggers login.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifiedUserCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        // error is non-null only for an Error whose errors are present; an Error with null errors
        // skips the branch below and is just forwarded.
        val error = (value as? UIState.Error)?.errors
        if (value is UIState.Error && error != null) {
            viewModel._registerActionState.emit(value)
            viewModel.setInputErrors(error)
            return
        }
        viewModel._registerActionState.emit(value)
        if (value is UIState.Success) {
            // getInstance() may return null, in which case tracking is skipped but login still
            // runs.
            UserActionTrackingManager.getInstance()?.trackRegistration()
            viewModel.login()
        }
    }

}
