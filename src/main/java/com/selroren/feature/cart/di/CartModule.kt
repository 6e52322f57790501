/*
 * Supplies the cart API to the Hilt singleton graph by building a Retrofit client for the SELROREN
 * service group and creating a CartApi proxy from it.
 */
package com.selroren.feature.cart.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.cart.api.CartApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object CartModule {

    /**
     * Unscoped, so Dagger runs this for each injection instead of reusing one CartApi.
     */
    @Provides
    fun provideCartApi(
        retrofitFactory: RetrofitFactory
    ): CartApi {
        return retrofitFactory.create(ServiceGroup.SELROREN, false)
            .create(CartApi::class.java)
    }

}
