package com.selroren.app.ui.home.shop_to_look

import androidx.compose.runtime.MutableState

import com.selroren.core.ui.utils.AuthResultManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only ever hides the pop-up; nothing here sets the flag back to true.
 */
internal class AuthResultCollector(
    private val showLoginPopUp: MutableState<Boolean>,
) : FlowCollector<AuthResultManager.AuthResultEvent> {

    /**
     * Hides the login pop-up once a login or registration has completed.
     *
     * @param value The received auth result event.
     */
    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        // Any other event type leaves the pop-up state as it is.
        if (value.type == AuthResultManager.AuthResultType.LOGIN || value.type == AuthResultManager.AuthResultType.REGISTER) {
            showLoginPopUp.value = false
        }
    }
}
