/*
 * Sends each authentication result to MainActivity. Login and register refresh post-login
 * services, guest invalidates the home cache and then refreshes user data, and cancel does
 * nothing.
 */
package com.selroren.app.ui.main

import com.selroren.core.ui.utils.AuthResultManager.AuthResultEvent
import com.selroren.core.ui.utils.AuthResultManager.AuthResultType
import kotlinx.coroutines.flow.FlowCollector

internal class AuthResultCollector(
    private val activity: MainActivity
) : FlowCollector<AuthResultEvent> {
    override suspend fun emit(value: AuthResultEvent) {
        when (value.type) {
            AuthResultType.LOGIN,
            AuthResultType.REGISTER -> activity.refreshPostLoginServices()
            AuthResultType.GUEST -> {
                activity.invalidateHomeCache()
                activity.refreshGetUserData()
            }
            // A cancelled flow starts no refresh.
            AuthResultType.CANCEL -> Unit
        }
    }
}
