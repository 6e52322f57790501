package com.selroren.core.network.config

import com.selroren.core.network.model.Environment

/**
 * baseUrl is a bare host with no scheme, unlike frontUrl. The vars feed equals and hashCode, so
 * mutating a config held as a hash key loses it.
 */
data class EnvironmentConfig(
    val environment: Environment,
    var baseUrl: String,
    var frontUrl: String,
    val builtInSpkiPins: Set<String> = emptySet(),
    var remoteSpkiPins: Set<String> = emptySet(),
) {
    companion object {
        /**
         * Returns new instances on every call, so changes to one result's vars never reach
         * another.
         */
        fun createDefaults(): Map<Environment, EnvironmentConfig> = mapOf(
            Environment.PRODUCTION to EnvironmentConfig(
                environment   = Environment.PRODUCTION,
                baseUrl       = "api-p1.shop.example",
                frontUrl      = "https://www.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
            ),
            Environment.STAGING to EnvironmentConfig(
                environment   = Environment.STAGING,
                baseUrl       = "api-s1.shop.example",
                frontUrl      = "https://storefront-s1.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
            ),
            Environment.DEVELOPMENT to EnvironmentConfig(
                environment   = Environment.DEVELOPMENT,
                baseUrl       = "api-d1.shop.example",
                frontUrl      = "https://storefront-d1.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
            ),
        )

        private val SELROREN_BUILT_IN_SPKI_PINS = setOf(
            "sha256/lBWfKgkULzZeWvDWW1AxLRWaIymkgicBhWWMgIMU67A=",
            "sha256/8kGWrpQHhmc0jwLo43RYo6bmqtHgsNxhARjM5yFCe/w=",
        )
    }
}
