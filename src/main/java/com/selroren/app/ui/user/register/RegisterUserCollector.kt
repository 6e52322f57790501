/*
 * Reacts to the plain registration call: non-success states go to the screen, and success is
 * turned into a login.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class RegisterUserCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        // On success nothing is emitted to _registerActionState. Stored collections are cleared
        // and the registration is tracked before login() is called.
        if (value is UIState.Success) {
            Logger.d("UserRegisterFlow", "registerUser: success -> login()")
            viewModel.collectionsManager.removeAllCollections()
            viewModel.userActionTrackingManager.trackRegistration()
            viewModel.login()
            return
        }
        Logger.d(
            "UserRegisterFlow",
            "registerUser: state=${value::class.simpleName}"
        )
        // Loading, Empty and Error all reach the screen unchanged.
        viewModel._registerActionState.emit(value)
    }

}
