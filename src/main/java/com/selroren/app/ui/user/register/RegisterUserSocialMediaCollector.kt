/*
 * Handles the social-media registration result. What happens on success depends on whether the
 * current UI state flags a mandatory profile completion. The form state captured at construction
 * is the snapshot handed to the mandatory sync.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormStateModel
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class RegisterUserSocialMediaCollector(
    private val viewModel: UserRegisterViewModel,
    private val formState: UserRegisterFormStateModel
) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        Logger.d(
            "UserRegisterFlow",
            "registerUserSocialMedia: state=${value::class.simpleName}"
        )
        // Empty is dropped without reaching the screen; Loading and Error are forwarded as they
        // are.
        when (value) {
            is UIState.Loading -> {
                viewModel._registerActionState.emit(value)
            }

            is UIState.Empty -> Unit

            is UIState.Error -> {
                viewModel._registerActionState.emit(value)
            }

            is UIState.Success -> {
                // The flag is read when the success arrives, not at construction. In the mandatory
                // case the Success is not emitted here; syncMandatoryProfileAfterCustomerUpdate
                // continues with the same form snapshot.
                val isMandatory = viewModel._uiState.value.isMandatoryProfileCompletion
                if (isMandatory) {
                    viewModel.syncMandatoryProfileAfterCustomerUpdate(formState)
                } else {
                    // Otherwise the success reaches the screen first, then tracking and collection
                    // clearing follow.
                    viewModel._registerActionState.emit(value)
                    viewModel.userActionTrackingManager.trackRegistration()
                    viewModel.collectionsManager.removeAllCollections()
                }
            }
        }
    }

}
