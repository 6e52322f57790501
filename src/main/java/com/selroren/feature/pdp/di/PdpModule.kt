package com.selroren.feature.pdp.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.pdp.api.CombineApi
import com.selroren.feature.pdp.api.GuideApi
import com.selroren.feature.pdp.api.ProductApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The providers are unscoped, so each injection calls RetrofitFactory.create again. All three APIs
 * use ServiceGroup.SELROREN with the same flag, so they share one configuration.
 */
@Module
@InstallIn(SingletonComponent::class)
object PdpModule {

    @Provides
    fun provideProductApi(retrofitFactory: RetrofitFactory): ProductApi =
        retrofitFactory.create(ServiceGroup.SELROREN, false).create(ProductApi::class.java)

    @Provides
    fun provideCombineApi(retrofitFactory: RetrofitFactory): CombineApi =
        retrofitFactory.create(ServiceGroup.SELROREN, false).create(CombineApi::class.java)

    @Provides
    fun provideGuideApi(retrofitFactory: RetrofitFactory): GuideApi =
        retrofitFactory.create(ServiceGroup.SELROREN, false).create(GuideApi::class.java)
}
