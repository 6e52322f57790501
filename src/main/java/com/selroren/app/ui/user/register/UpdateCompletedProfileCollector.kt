/*
 * Passes every state from the completed-profile update straight to _registerActionState, with no
 * filtering or side effects.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class UpdateCompletedProfileCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        viewModel._registerActionState.emit(value)
    }

}
