package com.selroren.core.network.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.selroren.app.utils.Logger
import com.selroren.core.network.BuildConfig
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.Environment
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads Firebase Remote Config values used for runtime network configuration.
 */
@Singleton
class RemoteConfigProvider @Inject constructor(
    private val environmentManager: EnvironmentManager
) {
    /**
     * These strings must match the Remote Config parameter names exactly, since every lookup goes
     * by key; renaming one makes its getter fall back to defaults.
     */
    object Keys {
        const val NETWORK_REQUEST_QUEUE_ENABLED = "and_network_request_queue_enabled"
        const val NETWORK_NONFATAL_4XX_ENABLED = "and_network_nonfatal_4xx_enabled"

        const val P1_URL = "and_p1_url"
        const val P1_FRONT_URL = "and_p1_front_url"
        const val S1_URL = "and_s1_url"
        const val S1_FRONT_URL = "and_s1_front_url"
        const val D1_URL = "and_d1_url"
        const val D1_FRONT_URL = "and_d1_front_url"
        const val P1_SPKI_BACKUP_PINS = "and_p1_spki_backup_pins"
        const val S1_SPKI_BACKUP_PINS = "and_s1_spki_backup_pins"
        const val D1_SPKI_BACKUP_PINS = "and_d1_spki_backup_pins"
    }

    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Set once fetchAndActivate settles, whether the fetch succeeded, failed or was cancelled.
     */
    private var isInitialized = false

    /** Callback invoked when Remote Config fetch completes successfully */
    var onConfigUpdated: (() -> Unit)? = null
    
    /**
     * Initialize Firebase Remote Config.
     *
     * @param minimumFetchIntervalSeconds Minimum interval between fetches (default 15s)
     */
    fun initialize(minimumFetchIntervalSeconds: Long = 15L) {
        try {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
                .build()
            firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        } catch (e: Exception) {
            // Remote Config stays unavailable; getters fall back to defaults
        }
    }
    
    /**
     * Fetch and activate remote config values.
     * 
     * @return true if fetch was successful
     */
    suspend fun fetchAndActivate(): Boolean {
        // A cancelled task also counts as complete, so both listeners can fire. The isActive
        // checks let only the first resume run, because a second resume would throw.
        return suspendCancellableCoroutine { continuation ->
            firebaseRemoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Apply network config after successful fetch
                        applyNetworkConfig()
                        // The environments are updated before onConfigUpdated runs, so the
                        // callback already sees the new URLs and pins.
                        isInitialized = true
                        onConfigUpdated?.invoke()
                        if (continuation.isActive) continuation.resume(true)
                    } else {
                        isInitialized = true
                        if (continuation.isActive) continuation.resume(false)
                    }
                }
                ?.addOnCanceledListener {
                    // Task cancelled, mark as initialized to allow app to proceed
                    isInitialized = true
                    if (continuation.isActive) continuation.resume(false)
                }
                ?: run {
                    // RemoteConfig not available, mark as initialized to allow app to proceed
                    isInitialized = true
                    // No guard is needed here: this runs inside the suspend block before any
                    // listener could resume.
                    continuation.resume(false)
                }
        }
    }
    
    /**
     * Apply network configuration from Firebase Remote Config.
     *
     * Passes the base URL, front URL and SPKI backup pins of each environment
     * to the EnvironmentManager.
     */
    private fun applyNetworkConfig() {
        // Does nothing if initialize never obtained an instance.
        firebaseRemoteConfig?.let { config ->
            // Production environment
            val p1Url = config.getString(Keys.P1_URL).takeIf { it.isNotEmpty() }
            val p1FrontUrl = config.getString(Keys.P1_FRONT_URL).takeIf { it.isNotEmpty() }
            // An empty or unset value gives an empty set.
            val p1Pins = parsePins(config.getString(Keys.P1_SPKI_BACKUP_PINS))
            environmentManager.updateFromRemoteConfig(
                environment = Environment.PRODUCTION,
                baseUrl = p1Url,
                frontUrl = p1FrontUrl,
                remoteSpkiPins = p1Pins
            )

            // Staging environment
            val s1Url = config.getString(Keys.S1_URL).takeIf { it.isNotEmpty() }
            val s1FrontUrl = config.getString(Keys.S1_FRONT_URL).takeIf { it.isNotEmpty() }
            val s1Pins = parsePins(config.getString(Keys.S1_SPKI_BACKUP_PINS))
            environmentManager.updateFromRemoteConfig(
                environment = Environment.STAGING,
                baseUrl = s1Url,
                frontUrl = s1FrontUrl,
                remoteSpkiPins = s1Pins
            )

            // Development environment
            val d1Url = config.getString(Keys.D1_URL).takeIf { it.isNotEmpty() }
            val d1FrontUrl = config.getString(Keys.D1_FRONT_URL).takeIf { it.isNotEmpty() }
            val d1Pins = parsePins(config.getString(Keys.D1_SPKI_BACKUP_PINS))
            environmentManager.updateFromRemoteConfig(
                environment = Environment.DEVELOPMENT,
                baseUrl = d1Url,
                frontUrl = d1FrontUrl,
                remoteSpkiPins = d1Pins
            )

        }
    }

    /**
     * Get backup SPKI pins for a specific environment.
     */
    fun getBackupSpkiPins(environment: Environment): Set<String> {
        // This has no else branch, so adding an Environment value breaks compilation until a key
        // is mapped here.
        val key = when (environment) {
            Environment.PRODUCTION -> Keys.P1_SPKI_BACKUP_PINS
            Environment.STAGING -> Keys.S1_SPKI_BACKUP_PINS
            Environment.DEVELOPMENT -> Keys.D1_SPKI_BACKUP_PINS
        }
        // Reads the active values through getString, so it returns an empty set before initialize.
        return parsePins(getString(key))
    }

    /**
     * Parse a comma/semicolon/newline/space separated SPKI pins string into a set.
     * Only entries starting with "sha256/" are accepted.
     */
    private fun parsePins(raw: String): Set<String> {
        // For example, "sha256/AAA, sha256/BBB;md5/x\nsha256/AAA" gives {"sha256/AAA",
        // "sha256/BBB"}. Empty pieces and non-sha256 entries are dropped, and the prefix check is
        // case-sensitive. trim still removes tabs and the \r of CRLF lines.
        return raw.split(',', '\n', ';', ' ')
            .map { it.trim() }
            .filter { it.startsWith("sha256/") }
            .toSet()
    }
    
    // ========================================
    // Retrieval methods for specific types
    // ========================================

    /**
     * Get Boolean value from Remote Config.
     *
     * If provider was not initialized, falls back to FirebaseRemoteConfig.getInstance().
     *
     * @param key Remote Config key
     * @param defaultValue Default value if key is not found
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Falls back to the singleton so flags can be read before initialize. Any throw from
        // getInstance leaves config null, and the caller's default is used.
        val config = firebaseRemoteConfig ?: try {
            FirebaseRemoteConfig.getInstance()
        } catch (_: Throwable) {
            null
        }
        val result = config?.getValue(key)?.let { value ->
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                defaultValue
            } else {
                value.asBoolean()
            }
        } ?: defaultValue
        // Reports whether initialize set the field, not where the value itself came from.
        val source = if (firebaseRemoteConfig != null) "provider" else "firebase_singleton"
        Logger.d("RemoteConfigProvider", "getBoolean key=$key value=$result source=$source")
        return result
    }
    
    // ========================================
    // Feature Flags Convenience Methods
    // ========================================
    
    /**
     * Check if network request queue is enabled.
     * 
     * @return true if request queuing should be used
     */
    fun isNetworkRequestQueueEnabled(): Boolean {
        // The BuildConfig value applies only when the key has no fetched value and no in-app
        // default.
        return getBoolean(Keys.NETWORK_REQUEST_QUEUE_ENABLED, BuildConfig.NETWORK_REQUEST_QUEUE_ENABLED)
    }

    /**
     * Check if 4xx errors should be reported as non-fatal errors.
     *
     * Default is false (disabled).
     */
    fun isNetworkNonFatal4xxEnabled(): Boolean {
        return getBoolean(Keys.NETWORK_NONFATAL_4XX_ENABLED, false)
    }

    /**
     * Get string value from Remote Config.
     *
     * @param key Remote Config key
     * @param defaultValue Default value if key is not found
     */
    fun getString(key: String, defaultValue: String = ""): String {
        // Unlike getBoolean, defaultValue here only applies when initialize has not set the field.
        // A missing key returns Firebase's static value, not defaultValue.
        return firebaseRemoteConfig?.getString(key) ?: defaultValue
    }

    /**
     * Get double value from Remote Config.
     *
     * @param key Remote Config key
     * @param defaultValue Default value if key is not found
     */
    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return firebaseRemoteConfig?.getDouble(key) ?: defaultValue
    }

    /**
     * Get long value from Remote Config.
     *
     * @param key Remote Config key
     * @param defaultValue Default value if key is not found
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return firebaseRemoteConfig?.getLong(key) ?: defaultValue
    }
}
