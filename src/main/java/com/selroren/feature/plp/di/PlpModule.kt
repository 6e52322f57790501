/*
 * Hilt module that builds the listing screen's Retrofit APIs from RetrofitFactory, each with its
 * own service group.
 */
package com.selroren.feature.plp.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.plp.api.PersonaApi
import com.selroren.feature.plp.api.SearchApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PlpModule {

    /**
     * Neither provider is scoped, so every injection calls the factory again and gets a new
     * instance.
     */
    @Provides
    fun providePersonaApi(retrofitFactory: RetrofitFactory): PersonaApi =
        retrofitFactory.create(ServiceGroup.PERSONA, false)
            .create(PersonaApi::class.java)

    /**
     * The search API uses the SELROREN service group instead of PERSONA.
     */
    @Provides
    fun provideSearchApi(retrofitFactory: RetrofitFactory): SearchApi {
        return retrofitFactory.create(ServiceGroup.SELROREN, false).create(SearchApi::class.java)
    }
}
