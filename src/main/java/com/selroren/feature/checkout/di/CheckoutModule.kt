/*
 * Hilt module in the singleton component that builds the checkout Retrofit interface from a
 * factory set up for the SELROREN service group.
 */
package com.selroren.feature.checkout.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.checkout.api.CheckoutApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object CheckoutModule {

    /**
     * With no scope annotation, Dagger runs this again for each injection that requests
     * CheckoutApi.
     */
    @Provides
    fun provideCheckoutApi(retrofitFactory: RetrofitFactory): CheckoutApi =
        retrofitFactory.create(ServiceGroup.SELROREN, false).create(CheckoutApi::class.java)
}
