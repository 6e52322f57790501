/*
 * Binds OrdersApi in the singleton component, creating it from the SELROREN service group's
 * Retrofit instance with request logging turned off.
 */
package com.selroren.feature.orders.di

import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.orders.api.OrdersApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object OrdersModule {

    /**
     * There is no scope annotation, so each injection asks RetrofitFactory again.
     */
    @Provides
    fun provideOrdersApi(
        retrofitFactory: RetrofitFactory
    ): OrdersApi = retrofitFactory
        .create(ServiceGroup.SELROREN, enableLogging = false)
        .create(OrdersApi::class.java)
}
