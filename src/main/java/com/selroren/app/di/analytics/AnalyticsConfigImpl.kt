package com.selroren.app.di.analytics

import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.core.analytics.config.AnalyticsConfig
import com.selroren.core.network.environment.EnvironmentManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of AnalyticsConfig for the app.
 * Provides configuration values at runtime based on environment.
 */
@Singleton
class AnalyticsConfigImpl @Inject constructor(
    private val environmentManager: EnvironmentManager
) : AnalyticsConfig {

    override val isProductionEnvironment: Boolean
        get() = environmentManager.isProduction()

    /**
     * Read from RemoteConfigAccess on every call, not cached, so a later remote config value takes
     * effect.
     */
    override val isQuinAIActive: Boolean
        get() = RemoteConfigAccess.quinAIActive

}
