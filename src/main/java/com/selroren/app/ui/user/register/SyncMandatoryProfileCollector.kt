/*
 * Forwards every state of the mandatory profile sync to _registerActionState. On success it also
 * tracks the registration and clears stored collections.
 */
package com.selroren.app.ui.user.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class SyncMandatoryProfileCollector(private val viewModel: UserRegisterViewModel) :
    FlowCollector<UIState<UserRegisterActionResultType>> {

    override suspend fun emit(value: UIState<UserRegisterActionResultType>) {
        Logger.d(
            "UserRegisterFlow",
            "syncMandatoryProfileAfterCustomerUpdate: state=${value::class.simpleName}"
        )
        viewModel._registerActionState.emit(value)
        // These side effects run only after the Success has been emitted.
        if (value is UIState.Success) {
            viewModel.userActionTrackingManager.trackRegistration()
            viewModel.collectionsManager.removeAllCollections()
        }
    }

}
