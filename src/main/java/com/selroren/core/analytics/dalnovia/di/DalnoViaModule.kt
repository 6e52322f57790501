/*
 * Hilt bindings that build the DalnoVia chain once per singleton component. A DalnoViaConfig
 * binding feeds the manager, and the manager feeds the wrapper.
 */
package com.selroren.core.analytics.dalnovia.di

import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig
import com.selroren.core.analytics.dalnovia.manager.DalnoViaManager
import com.selroren.core.analytics.dalnovia.wrapper.DalnoViaWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DalnoViaModule {

    /**
     * Needs a DalnoViaConfig binding in the singleton component. The manager holds that
     * config for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideDalnoViaManager(
        config: DalnoViaConfig
    ): DalnoViaManager {
        return DalnoViaManager(config)
    }

    /**
     * The wrapper gets the same manager instance that provideDalnoViaManager created, so every
     * screen event reads the one shared config.
     */
    @Provides
    @Singleton
    fun provideDalnoViaWrapper(
        dalnoViaManager: DalnoViaManager
    ): DalnoViaWrapper {
        return DalnoViaWrapper(dalnoViaManager)
    }
}
