/*
 * Collects authentication result events and hides the login pop-up by setting its shared flag to
 * false once a login or registration result arrives.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.runtime.MutableState
import com.selroren.core.ui.utils.AuthResultManager
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultCollector(private val showLoginPopUp: MutableState<Boolean>) :
    FlowCollector<AuthResultManager.AuthResultEvent> {
    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        // Any other event type leaves the pop-up flag as it was.
        if (value.type == AuthResultManager.AuthResultType.LOGIN ||
            value.type == AuthResultManager.AuthResultType.REGISTER
        ) {
            showLoginPopUp.value = false
        }
    }
}
