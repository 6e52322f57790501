package com.selroren.app.di.analytics

import com.selroren.core.analytics.config.AnalyticsConfig
import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module for analytics configuration bindings.
 * Binds app-level implementations to core module interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsConfigModule {

    /**
     * Binds hands out the injected AnalyticsConfigImpl wherever the core AnalyticsConfig interface
     * is requested.
     */
    @Binds
    @Singleton
    abstract fun bindAnalyticsConfig(impl: AnalyticsConfigImpl): AnalyticsConfig

    /**
     * Callers that depend on DalnoViaConfig receive the app implementation, scoped to one
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindDalnoViaConfig(impl: DalnoViaConfigImpl): DalnoViaConfig
}
