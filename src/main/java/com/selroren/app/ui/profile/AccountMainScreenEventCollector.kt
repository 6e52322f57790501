/*
 * Forwards authentication results, as a flow collector, to the account screen view model as UI
 * events.
 */
package com.selroren.app.ui.profile

import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.AuthResultManager.AuthResultType.LOGIN
import com.selroren.core.ui.utils.AuthResultManager.AuthResultType.REGISTER
import kotlinx.coroutines.flow.FlowCollector

class AccountMainScreenEventCollector<T>(
    private val viewModel: AccountMainScreenViewModel,
) : FlowCollector<AuthResultManager.AuthResultEvent> {
    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        // Login and register results both raise the Login event, and any other result type is
        // dropped with no effect.
        when (value.type) {
            LOGIN -> viewModel.updateUIEvent(event = AccountMainScreenUIEvents.Login)
            REGISTER -> viewModel.updateUIEvent(event = AccountMainScreenUIEvents.Login)
            else -> {}
        }
    }
}
