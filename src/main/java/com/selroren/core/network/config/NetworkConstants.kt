/*
 * Collects the string and number constants that network code shares: OAuth grant types, the token
 * and service paths, query parameter names, header names, cache limits, storage keys and
 * preference file names. The client ID, client secret and bearer token entries are not constants.
 * They are getters that call NativeKeys.instance on every access, so nothing is cached here. Each
 * read therefore depends on NativeKeys being usable at that moment, including the first read.
 */
package com.selroren.core.network.config

import com.selroren.core.data.security.NativeKeys

/**
 * Shared constants for network module.
 */
object NetworkConstants {
    // OAuth 2.0 Grant Types
    const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    const val GRANT_TYPE_SOCIAL_LOGIN = "social_login"
    
    // Credentials: resolved at runtime from NativeKeys.
    val CLIENT_ID: String get() = NativeKeys.instance.networkClientId()
    val CLIENT_SECRET: String get() = NativeKeys.instance.networkClientSecret()
    val GUEST_CLIENT_ID: String get() = NativeKeys.instance.guestClientId()
    val GUEST_CLIENT_SECRET: String get() = NativeKeys.instance.guestClientSecret()
    val SOCIAL_LOGIN_CLIENT_ID: String get() = NativeKeys.instance.socialLoginClientId()
    val SOCIAL_LOGIN_CLIENT_SECRET: String get() = NativeKeys.instance.socialLoginClientSecret()
    val SS_BEARER_TOKEN: String get() = NativeKeys.instance.signalSightBearerToken()
    
    // Token Type
    const val TOKEN_TYPE_HINT_ACCESS_TOKEN = "access_token"
    
    // API Configuration
    const val SERVICE_PATH_MAIN = "/pentiwebservices/v2/selroren"
    const val AUTH_PATH = "/authorizationserver/oauth/token"
    
    // Query Parameters
    const val FIELDS_FULL = "FULL"
    const val QUERY_PARAM_FIELDS = "fields"
    const val QUERY_PARAM_LANG = "lang"  // Language/locale parameter for API
    
    // ──── HTTP Headers ─────────────────────────────────────────────────────────
    const val HEADER_AUTHORIZATION   = "Authorization"
    const val HEADER_OS_VERSION      = "OS_Version"
    const val HEADER_APP_VERSION     = "App_Version"
    const val HEADER_DEVICE_TYPE     = "Device_Type"
    const val HEADER_CONTENT_TYPE    = "Content-Type"
    const val HEADER_USER_AGENT      = "User-Agent"
    /**
     * User-Agent header value.
     */
    const val USER_AGENT_VALUE       = "android-app-client"
    
    // ──── Cache settings ───────────────────────────────────────────────────────
    const val CACHE_DEFAULT_TTL_MINUTES = 5L   // Default cache TTL in minutes
    /**
     * Stated in megabytes. Counted in binary units, this is 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    const val CACHE_MAX_SIZE_MB          = 50L  // Max cache size in MB
    
    // ──── Storage keys ──────────────────────────────────────────────────────────
    const val KEY_ACCESS_TOKEN       = "access_token"
    const val KEY_REFRESH_TOKEN      = "refresh_token"
    const val KEY_EXPIRES_IN         = "expires_in"
    const val KEY_OBTAINED_AT        = "obtained_at"
    const val KEY_USER_ID            = "user_id"
    const val KEY_TOKEN_TYPE         = "token_type"
    const val KEY_GRANT_TYPE         = "grant_type"
    const val KEY_SSL_FALLBACK_TIMESTAMP = "ssl_fallback_timestamp"
    const val KEY_SELECTED_ENVIRONMENT   = "selected_environment"
    
    // ──── SSL ──────────────────────────────────────────────────────────────────
    const val KEY_SSL_CERTIFICATE_PREFIX  = "ssl_cert_"
    /**
     * Ends with an underscore, so an appended suffix stays separated in the key; for example,
     * appending "X" yields "remote_spki_pins_X".
     */
    const val KEY_REMOTE_SPKI_PINS_PREFIX  = "remote_spki_pins_"
    /**
     * Stated in hours. Converted to milliseconds, 24 hours is 24 * 60 * 60 * 1000 = 86,400,000.
     */
    const val SSL_FALLBACK_DURATION_HOURS  = 24L
    
    // ──── SharedPreferences file names ─────────────────────────────────────────
    const val PREFS_NAME             = "core_network_prefs"
    /**
     * Names a different file from PREFS_NAME. The two names must stay distinct, or both sets of
     * entries would share one preferences file.
     */
    const val PREFS_ENCRYPTED_NAME   = "core_network_secure_prefs"
}
