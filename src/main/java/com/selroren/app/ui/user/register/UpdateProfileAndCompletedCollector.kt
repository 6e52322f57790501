/*
 * Chains a profile update into the completed-profile step. A success is not shown to the screen;
 * it calls updateCompletedProfile with the form snapshot given at construction. Errors feed the
 * form's input errors as well as the screen, and Empty is ignored.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormStateModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class UpdateProfileAndCompletedCollector(
    private val viewModel: UserRegisterViewModel,
    private val formState: UserRegisterFormStateModel
) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        when (value) {
            is UIState.Loading -> viewModel._registerActionState.emit(value)
            is UIState.Empty -> Unit

            is UIState.Success -> {
                viewModel.updateCompletedProfile(formState)
            }

            is UIState.Error -> {
                // Input errors are set only for a non-null, non-empty error collection; the Error
                // itself is forwarded either way.
                value.errors?.let { error ->
                    if (error.isNotEmpty()) {
                        viewModel.setInputErrors(
                            error
                        )
                    }
                }
                viewModel._registerActionState.emit(value)
            }
        }
    }

}
