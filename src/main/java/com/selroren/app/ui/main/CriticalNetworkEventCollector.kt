/*
 * Handles critical network events from a flow. A required logout and a switch to guest both force
 * logout and continue as guest. An unexpected HTML response shows its message in a toast with
 * vibration. Any other event is ignored.
 */
package com.selroren.app.ui.main

import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.ui.utils.showToastMessageWithVibrate
import kotlinx.coroutines.flow.FlowCollector

internal class CriticalNetworkEventCollector(
    private val activity: MainActivity
) : FlowCollector<NetworkEvent> {
    override suspend fun emit(value: NetworkEvent) {
        when (value) {
            is NetworkEvent.LogoutRequired -> activity.forceLogoutAndContinueAsGuest()
            is NetworkEvent.SwitchToGuest -> activity.forceLogoutAndContinueAsGuest()
            is NetworkEvent.UnexpectedHtmlResponse -> {
                activity.showToastMessageWithVibrate(value.message)
            }
            else -> Unit
        }
    }
}
