/*
 * Reacts to auth result events: a login or register result asks the hosting activity to open the
 * login modal, and every other type is ignored.
 */
package com.selroren.feature.profile.collections.screens

import android.content.Context

import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.AuthResultManager

import kotlinx.coroutines.flow.FlowCollector

class AuthResultCollector(
    private val context: Context
) : FlowCollector<AuthResultManager.AuthResultEvent> {

    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        if (value.type == AuthResultManager.AuthResultType.LOGIN ||
            value.type == AuthResultManager.AuthResultType.REGISTER
        ) {
            // Only a host activity implementing MainActivityActions can show the modal
            val activity = context as? MainActivityActions
            // A non-matching context makes the cast null, so nothing happens.
            activity?.openLoginModal()
        }
    }
}
