/*
 * Forwards every social-media registration result unchanged into the view model's register action
 * state, with no separate error handling or field-error mapping.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class ValidateRegisterSocialMediaCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType?>> {
    override suspend fun emit(value: UIState<UserRegisterActionResultType?>) {
        viewModel._registerActionState.emit(value)
    }
}
