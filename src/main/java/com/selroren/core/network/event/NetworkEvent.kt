package com.selroren.core.network.event

import com.selroren.core.network.model.ApiError

/**
 * Events raised by the network layer
 */
sealed class NetworkEvent {
    /**
     * User needs to be logged out
     */
    data class LogoutRequired(
        val reason: String,
        val error: ApiError? = null
    ) : NetworkEvent()

    /**
     * User should be switched to guest mode
     */
    data class SwitchToGuest(
        val reason: String,
        val error: ApiError? = null
    ) : NetworkEvent()

    /**
     * Application is in maintenance mode
     */
    data class MaintenanceMode(
        val message: String? = null
    ) : NetworkEvent()

    /**
     * Token was refreshed successfully
     */
    data object TokenRefreshed : NetworkEvent()

    /**
     * Environment changed
     */
    data class EnvironmentChanged(
        val newEnvironment: String
    ) : NetworkEvent()

    /**
     * General network error for user display
     */
    data class UserVisibleError(
        val message: String,
        val errorType: String? = null,
        val isRetryable: Boolean = false
    ) : NetworkEvent()

    /**
     * SSL pinning has been disabled for a host until the given time
     */
    data class SslPinningDisabled(
        val host: String,
        val disabledUntil: Long
    ) : NetworkEvent()

    /**
     * Unexpected HTML response detected
     */
    data class UnexpectedHtmlResponse(
        val message: String,
        val httpCode: Int
    ) : NetworkEvent()

    /**
     * Network became unavailable
     */
    data object NetworkUnavailable : NetworkEvent()

    /**
     * Network became available
     */
    data object NetworkAvailable : NetworkEvent()
}
