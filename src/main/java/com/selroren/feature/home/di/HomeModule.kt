/*
 * Tells Hilt how to build HomeApi from the Retrofit instance that RetrofitFactory creates for the
 * SELROREN service group.
 */
package com.selroren.feature.home.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.home.api.HomeApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    /**
     * Provides HomeApi using RetrofitFactory with ServiceGroup.SELROREN routing.
     */
    @Provides
    fun provideHomeApi(retrofitFactory: RetrofitFactory): HomeApi {
        // The provider has no scope annotation, so each injection runs it again and builds a new
        // HomeApi.
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(HomeApi::class.java)
    }
}
