/*
 * Hilt module, installed in the singleton component, that builds the user feature's four Retrofit
 * service interfaces from an injected RetrofitFactory. Each provider first asks the factory for a
 * client and then has that client create the interface. None of the providers has a scope
 * annotation, so Hilt runs the provider again for every injection point instead of reusing one
 * instance.
 */
package com.selroren.feature.user.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.user.api.AddressApi
import com.selroren.feature.user.api.CrmApi
import com.selroren.feature.user.api.PointsApi
import com.selroren.feature.user.api.UserApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UserModule {

    @Provides
    fun provideUserApi(retrofitFactory: RetrofitFactory): UserApi {
        // All four APIs are created from the same SELROREN service group with the same false flag; a
        // change here should normally apply to all of them.
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(UserApi::class.java)
    }

    @Provides
    fun provideCrmApi(retrofitFactory: RetrofitFactory): CrmApi {
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(CrmApi::class.java)
    }

    @Provides
    fun providePointsApi(retrofitFactory: RetrofitFactory): PointsApi {
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(PointsApi::class.java)
    }

    @Provides
    fun provideAddressApi(retrofitFactory: RetrofitFactory): AddressApi {
        return retrofitFactory
            .create(ServiceGroup.SELROREN, false)
            .create(AddressApi::class.java)
    }
}
