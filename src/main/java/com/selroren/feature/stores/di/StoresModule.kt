/*
 * Hilt singleton-component module that builds StoresApi from the RetrofitFactory client for
 * ServiceGroup.SELROREN. Because the provider has no scope annotation, it runs again for each
 * injection.
 */
package com.selroren.feature.stores.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.stores.api.StoresApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object StoresModule {

    @Provides
    fun provideStoresApi(
        retrofitFactory: RetrofitFactory
    ): StoresApi {
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(StoresApi::class.java)
    }

}
