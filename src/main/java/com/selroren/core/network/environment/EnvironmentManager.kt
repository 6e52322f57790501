package com.selroren.core.network.environment

import android.content.Context
import com.selroren.app.utils.Logger
import com.selroren.core.network.config.EnvironmentConfig
import com.selroren.core.network.config.ServiceGroupConfig
import com.selroren.core.network.model.Environment
import com.selroren.core.network.model.ServiceGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one mutable EnvironmentConfig per environment. The selected environment and the remote
 * pins survive restarts through SharedPreferences.
 */
@Singleton
class EnvironmentManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val prefs by lazy { context.getSharedPreferences("core_network_prefs", Context.MODE_PRIVATE) }

    private val _environments = mutableMapOf<Environment, EnvironmentConfig>()
    private val _currentEnvironment = MutableStateFlow(Environment.PRODUCTION)

    /**
     * Stays true until initialize is called, so switching is limited to the current environment by
     * default.
     */
    private var isReleaseBuild: Boolean = true

    val currentEnvironment: StateFlow<Environment> = _currentEnvironment.asStateFlow()

    /**
     * Returns environments available for switching.
     * In release builds, only current environment is available.
     */
    val availableEnvironments: List<Environment>
        get() = if (isReleaseBuild) {
            listOf(_currentEnvironment.value)
        } else {
            Environment.entries
        }

    /**
     * Fired on an explicit switch, and when a remote URL change hits the current environment.
     * Pin-only changes never fire it.
     */
    var onEnvironmentChanged: ((Environment) -> Unit)? = null

    init {
        // Defaults must be loaded first, because persisted pins are only applied to configs
        // already in the map.
        _environments.putAll(EnvironmentConfig.createDefaults())
        loadPersistedRemoteSpkiPins()
        loadPersistedEnvironment()
    }

    private fun loadPersistedEnvironment() {
        prefs.getString("selected_environment", null)?.let { nameString ->
            try {
                _currentEnvironment.value = Environment.valueOf(nameString)
            } catch (_: IllegalArgumentException) {
                // Ignore invalid persisted environment.
            }
        }
    }

    private fun loadPersistedRemoteSpkiPins() {
        // Separators may be comma, newline, semicolon or space. For example, "sha256/A, sha256/B"
        // splits into "sha256/A", "", "sha256/B", and the filter drops the empty entry and
        // anything without the sha256/ prefix.
        Environment.entries.forEach { environment ->
            val pins = prefs.getString(remoteSpkiPinsKey(environment), null)
                ?.split(',', '\n', ';', ' ')
                ?.map { it.trim() }
                ?.filter { it.startsWith("sha256/") }
                ?.toSet()
                ?: emptySet()

            // If nothing valid is stored, the config's default remoteSpkiPins stay in place.
            if (pins.isNotEmpty()) {
                _environments[environment]?.let { config ->
                    config.remoteSpkiPins = pins
                }
            }
        }
    }

    private fun persistRemoteSpkiPins(environment: Environment, pins: Set<String>) {
        // Sorting makes equal sets persist as the same string. apply() writes asynchronously.
        prefs.edit().putString(
            remoteSpkiPinsKey(environment),
            pins.sorted().joinToString(",")
        ).apply()
    }

    private fun remoteSpkiPinsKey(environment: Environment): String = "remote_spki_pins_${environment.name}"


    /**
     * Returns the base URL for the current environment; same as [frontUrl].
     */
    val baseUrl: String
        get() = frontUrl

    /**
     * Front gateway URL for the current environment.
     */
    val frontUrl: String
        get() = currentConfig.frontUrl

    fun getConfig(environment: Environment): EnvironmentConfig =
        _environments[environment] ?: error("No config for environment: $environment")

    val current: Environment
        get() = _currentEnvironment.value

    val currentConfig: EnvironmentConfig
        get() = _environments[_currentEnvironment.value]
            ?: error("No config for environment: ${_currentEnvironment.value}")

    /**
     * Builds the full base URL for a given service group in the current environment.
     */
    fun getBaseUrl(serviceGroup: ServiceGroup): String =
        ServiceGroupConfig.getBaseUrl(serviceGroup, currentConfig)

    /**
     * Returns the service config for the given service group in the current environment.
     */
    fun getServiceConfig(serviceGroup: ServiceGroup): ServiceGroupConfig =
        ServiceGroupConfig.create(serviceGroup, currentConfig)

    /**
     * Built-in SPKI pins plus remote pins for the current environment.
     */
    val spkiPins: Set<String>
        get() {
            val env = currentConfig
            // Remote pins only add to the built-in pins and never replace them.
            return env.builtInSpkiPins + env.remoteSpkiPins
        }

    /**
     * @param flavorName Build flavor - used for default environment when none was persisted.
     * @param isReleaseBuild True if release build; when true only current environment is available for switching.
     * @param branchName Currently unused.
     */
    fun initialize(flavorName: String, isReleaseBuild: Boolean, branchName: String? = null) {
        this.isReleaseBuild = isReleaseBuild
        // A stored user choice wins over the flavor. The flavor only sets the environment on first
        // run.
        if (!prefs.contains("selected_environment")) {
            _currentEnvironment.value = Environment.fromFlavor(flavorName)
        }
    }

    /**
     * Switches to the given environment, persists the choice and notifies the listener.
     */
    fun switchEnvironment(environment: Environment) {
        // Switching to the current environment does not write or notify.
        if (environment == _currentEnvironment.value) return
        // commit() writes synchronously before the state changes, so an immediate restart still
        // reads the new choice.
        prefs.edit().putString("selected_environment", environment.name).commit()
        _currentEnvironment.value = environment
        onEnvironmentChanged?.invoke(environment)
    }

    /**
     * Updates environment configuration from remote values.
     *
     * @param environment Target environment to update
     * @param frontUrl Optional front URL
     */
    fun updateFromRemoteConfig(
        environment: Environment,
        baseUrl: String?,
        frontUrl: String?,
        remoteSpkiPins: Set<String>
    ) {
        // Environments with no config are silently ignored.
        val config = _environments[environment] ?: return
        var shouldNotifyCurrentEnvironmentListener = false

        val normalizedRemoteBaseUrl = normalizeRemoteBaseUrl(environment, baseUrl)
        if (!normalizedRemoteBaseUrl.isNullOrEmpty() && normalizedRemoteBaseUrl != config.baseUrl) {
            Logger.i("EnvironmentManager", "Updating ${environment.name} baseUrl from remote config: ${config.baseUrl} -> $normalizedRemoteBaseUrl")
            config.baseUrl = normalizedRemoteBaseUrl
            shouldNotifyCurrentEnvironmentListener = true
        }

        // Update frontUrl if provided
        if (frontUrl != null && frontUrl.isNotEmpty() && frontUrl == config.frontUrl) {
        } else if (frontUrl != null && frontUrl.isNotEmpty() && isExpectedFrontHost(environment, frontUrl)) {
            // frontUrl must be on the host of the environment's built-in front URL; a non-empty
            // value on that host replaces the current one.
            config.frontUrl = frontUrl
            shouldNotifyCurrentEnvironmentListener = true
        }

        if (remoteSpkiPins == config.remoteSpkiPins) {
        } else {
            // An empty set also replaces the current pins and is persisted. On reload, though, an
            // empty stored value leaves the defaults untouched.
            config.remoteSpkiPins = remoteSpkiPins
            persistRemoteSpkiPins(environment, remoteSpkiPins)
        }

        // The config was mutated in place, so this stores the same instance again.
        _environments[environment] = config

        // If this is the current environment, notify listeners
        if (shouldNotifyCurrentEnvironmentListener && environment == _currentEnvironment.value) {
            onEnvironmentChanged?.invoke(environment)
        }
    }

    private fun normalizeRemoteBaseUrl(environment: Environment, rawBaseUrl: String?): String? {
        val candidate = rawBaseUrl?.trim().orEmpty()
        if (candidate.isEmpty()) return null

        // This fallback is used when URI parsing throws or yields no host, for example when the
        // host contains an underscore.
        val fallbackHostFromString = candidate
            .removePrefix("https://")
            .removePrefix("http://")
            .substringBefore('/')

        val parsedHost = runCatching {
            // A scheme is added so URI can recognise the authority. Without one,
            // "api-p1.retail.example/x" would parse as a path with no host.
            val withScheme = if (candidate.startsWith("http://") || candidate.startsWith("https://")) {
                candidate
            } else {
                "https://$candidate"
            }
            URI(withScheme).host
        }.getOrNull() ?: fallbackHostFromString

        val normalizedCandidateHost = parsedHost.lowercase()
        val expectedHost = when (environment) {
            Environment.PRODUCTION -> "api-p1.retail.example"
            Environment.STAGING -> "api-s1.retail.example"
            Environment.DEVELOPMENT -> "api-d1.retail.example"
        }

        // Each environment accepts exactly one fixed host, compared case-insensitively. A port
        // left in by the fallback also fails this match.
        if (normalizedCandidateHost != expectedHost) {
            Logger.w("EnvironmentManager", "Ignoring remote baseUrl for ${environment.name}: $candidate (expected $expectedHost)")
            return null
        }

        return normalizedCandidateHost
    }

    private fun isExpectedFrontHost(environment: Environment, rawFrontUrl: String): Boolean {
        // Compared case-insensitively; a value without a scheme has no host and is ignored.
        val expectedHost = EnvironmentConfig.createDefaults()[environment]?.frontUrl?.let { URI(it).host }
        val host = runCatching { URI(rawFrontUrl.trim()).host }.getOrNull()
        return host != null && host.equals(expectedHost, ignoreCase = true)
    }

    fun isProduction(): Boolean = _currentEnvironment.value == Environment.PRODUCTION
}
