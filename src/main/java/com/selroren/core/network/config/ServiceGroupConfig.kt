package com.selroren.core.network.config

import com.selroren.core.network.model.ServiceGroup

/**
 * Configuration for each service group.
 *
 * This config contains service-specific details:
 * authentication and TLS behavior for each [ServiceGroup].
 */
data class ServiceGroupConfig(
    val serviceGroup: ServiceGroup,
    val baseUrl: String,
    val requiresSslPinning: Boolean = false,
    val bearerToken: String? = null
) {
    companion object {
        /**
         * Create configuration for a service group using values from environment config.
         *
         * @param serviceGroup The service group type
         * @param environmentConfig The environment configuration
         * @return Configured [ServiceGroupConfig]
         */
        fun create(
            serviceGroup: ServiceGroup,
            environmentConfig: EnvironmentConfig
        ): ServiceGroupConfig {
            return when (serviceGroup) {
                ServiceGroup.SELROREN -> ServiceGroupConfig(
                    serviceGroup = serviceGroup,
                    baseUrl = getBaseUrl(serviceGroup, environmentConfig),
                    requiresSslPinning = environmentConfig.backendUrlOverride == null
                )
                ServiceGroup.PERSONA -> ServiceGroupConfig(
                    serviceGroup = serviceGroup,
                    baseUrl = getBaseUrl(serviceGroup, environmentConfig)
                )
                // SIGNAL_SIGHT is the only group that carries a bearer token.
                ServiceGroup.SIGNAL_SIGHT -> ServiceGroupConfig(
                    serviceGroup = serviceGroup,
                    baseUrl = getBaseUrl(serviceGroup, environmentConfig),
                    bearerToken = NetworkConstants.SS_BEARER_TOKEN
                )
            }
        }

        /**
         * Get base URL for the given service group and environment.
         *
         * @param serviceGroup The service group type
         * @param environmentConfig The environment configuration
         * @return The base URL
         */
        fun getBaseUrl(
            serviceGroup: ServiceGroup,
            environmentConfig: EnvironmentConfig
        ): String {
            // create takes every group's URL from here. The backend URL setting, when set, serves every group.
            return environmentConfig.backendUrlOverride ?: when (serviceGroup) {
                ServiceGroup.SELROREN -> "https://${environmentConfig.baseUrl}"
                ServiceGroup.PERSONA -> "https://api.personaclick.com"
                ServiceGroup.SIGNAL_SIGHT -> "https://cpi.ssevt.com"
            }
        }
    }
}
