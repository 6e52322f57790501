package com.selroren.feature.init.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.init.api.InitApi
import com.selroren.feature.init.api.TownsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for Init feature dependencies.
 * Provides all network-related dependencies for the init feature.
 */
@Module
@InstallIn(SingletonComponent::class)
object InitModule {

    /**
     * Provides the InitApi instance.
     * Uses the common ServiceGroup.SELROREN for init service.
     */
    @Provides
    @Singleton
    fun provideInitApi(factory: RetrofitFactory): InitApi {
        // Singleton, so every injection of InitApi shares one instance created from the SELROREN
        // service group.
        return factory.create(
            serviceGroup = ServiceGroup.SELROREN,
            forceHttpUrl = false
        ).create(InitApi::class.java)
    }

    /**
     * Provides the TownsApi instance.
     * Fetches towns/regions data from the same SELROREN service group.
     */
    @Provides
    fun provideTownsApi(factory: RetrofitFactory): TownsApi {
        // Not scoped, so each injection calls the factory again and gets a new TownsApi proxy.
        return factory.create(
            serviceGroup = ServiceGroup.SELROREN,
            forceHttpUrl = false
        ).create(TownsApi::class.java)
    }

}
