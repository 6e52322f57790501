/*
 * Forwards each register-validation result from a flow into the view model's register action
 * state, and passes the field errors carried by an error on to the input-error setter.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class ValidateRegisterCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType?>> {
    override suspend fun emit(value: UIState<UserRegisterActionResultType?>) {
        // The action state is emitted before setInputErrors runs; an Error whose errors are null
        // takes the else branch and is only emitted.
        if (value is UIState.Error && value.errors != null) {
            viewModel._registerActionState.emit(value)
            viewModel.setInputErrors(value.errors)
        } else viewModel._registerActionState.emit(value)
    }
}
