/*
 * Builds one connection config per Environment, each with a host, a front-end URL and the same
 * built-in set of SHA-256 SPKI pin strings. createDefaults reads the backend URL system property
 * once and passes that one override value into all three entries. A later change to the property
 * is therefore not reflected in a map that has already been returned. baseUrl, frontUrl and
 * remoteSpkiPins are var, so a config can be altered in place after creation. The environment, the
 * built-in pins and the override stay fixed.
 */
package com.selroren.core.network.config

import com.selroren.core.network.model.Environment

data class EnvironmentConfig(
    val environment: Environment,
    var baseUrl: String,
    var frontUrl: String,
    val builtInSpkiPins: Set<String> = emptySet(),
    var remoteSpkiPins: Set<String> = emptySet(),
    /** Backend URL from the system property [BACKEND_URL_PROPERTY]; when set, SELROREN, PERSONA and SIGNAL_SIGHT calls go there over http, unpinned. */
    val backendUrlOverride: String? = null,
) {
    companion object {
        /**
         * Public entry point. The private overload below takes the override as a parameter, so the
         * property is read once per call and the same value is shared by every entry.
         */
        fun createDefaults(): Map<Environment, EnvironmentConfig> = createDefaults(readBackendUrlOverride())

        private fun createDefaults(override: String?): Map<Environment, EnvironmentConfig> = mapOf(
            Environment.PRODUCTION to EnvironmentConfig(
                environment   = Environment.PRODUCTION,
                baseUrl       = "api-p1.shop.example",
                frontUrl      = "https://www.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
                backendUrlOverride = override,
            ),
            Environment.STAGING to EnvironmentConfig(
                environment   = Environment.STAGING,
                baseUrl       = "api-s1.shop.example",
                frontUrl      = "https://storefront-s1.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
                backendUrlOverride = override,
            ),
            Environment.DEVELOPMENT to EnvironmentConfig(
                environment   = Environment.DEVELOPMENT,
                baseUrl       = "api-d1.shop.example",
                frontUrl      = "https://storefront-d1.shop.example",
                builtInSpkiPins = SELROREN_BUILT_IN_SPKI_PINS,
                backendUrlOverride = override,
            ),
        )

        const val BACKEND_URL_PROPERTY = "selroren.backend.url"

        /** The property value without trailing slash, "http://" added when it has no scheme; null when unset or blank. */
        fun readBackendUrlOverride(): String? {
            // Trims whitespace first and then trailing slashes, so a value such as " host:8080/ "
            // becomes "host:8080" before the scheme check.
            val url = System.getProperty(BACKEND_URL_PROPERTY)?.trim()?.trimEnd('/')
            if (url.isNullOrEmpty()) return null
            return if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        }

        private val SELROREN_BUILT_IN_SPKI_PINS = setOf(
            "sha256/lBWfKgkULzZeWvDWW1AxLRWaIymkgicBhWWMgIMU67A=",
            "sha256/8kGWrpQHhmc0jwLo43RYo6bmqtHgsNxhARjM5yFCe/w=",
        )
    }
}
