/*
 * Turns authentication events from a collected flow into a Compose state flag, so a success modal
 * can react to them.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.runtime.MutableState
import com.selroren.core.ui.utils.AuthResultManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Login ya da register eventi geldiğinde [showLoginSuccessModal] state değişkenini true yapan [FlowCollector] yapısı
 * */
private class LoginSuccessCollector(private val showLoginSuccessModal: MutableState<Boolean>) :
    FlowCollector<AuthResultManager.AuthResultEvent> {

    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        // Other event types are ignored, and this collector never sets the flag back to false, so
        // resetting it is left to the state's holder.
        when (value.type) {
            AuthResultManager.AuthResultType.LOGIN,
            AuthResultManager.AuthResultType.REGISTER -> {
                showLoginSuccessModal.value = true
            }
            else -> {
            }
        }
    }

}
