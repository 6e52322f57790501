/*
 * Builds the HTTP stack for SignalSight API calls as a chain of named singletons: the auth
 * interceptor goes into an OkHttp client, the client into a Retrofit instance, and Retrofit into
 * the SignalSightApi proxy. Each binding has a @Named qualifier, so consumers must ask for these
 * exact names to get this client or Retrofit rather than another module's.
 */
package com.selroren.core.analytics.signalsight.di

import com.selroren.core.network.analytics.SignalSightApi
import com.selroren.core.network.config.EnvironmentConfig
import com.selroren.core.network.config.NetworkConstants
import com.selroren.core.network.converter.NullOnEmptyConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for providing SignalSight analytics dependencies
 */
@Module
@InstallIn(SingletonComponent::class)
object SignalSightModule {

    /**
     * Interceptor to add authentication headers for SignalSight API requests
     */
    @Provides
    @Singleton
    @Named("SignalSightAuthInterceptor")
    fun provideSignalSightAuthInterceptor(): Interceptor {
        // Every outgoing request is rebuilt with the bearer token and a JSON content type. Because
        // addHeader appends rather than replaces, a request that already carries either header
        // sends both values.
        return Interceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer " + NetworkConstants.SS_BEARER_TOKEN)
                .addHeader("Content-Type", "application/json")
                .build()

            chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    @Named("SignalSightOkHttpClient")
    fun provideSignalSightOkHttpClient(
        @Named("SignalSightAuthInterceptor") signalSightAuthInterceptor: Interceptor
    ): OkHttpClient {
        // Interceptors run in the order added, so the logging interceptor would see the headers
        // added by the auth interceptor.
        return OkHttpClient.Builder()
            .addInterceptor(signalSightAuthInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Level NONE logs nothing, so no token or body reaches the log.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }

    @Provides
    @Singleton
    @Named("SignalSightRetrofit")
    fun provideSignalSightRetrofit(
        @Named("SignalSightOkHttpClient") signalSightOkHttpClient: OkHttpClient
    ): Retrofit {
        // A non-null backend override from EnvironmentConfig wins; otherwise the fixed SignalSight
        // host is used. Retrofit asks converter factories in the order added, so
        // NullOnEmptyConverterFactory gets each body before Gson.
        return Retrofit.Builder()
            .baseUrl(EnvironmentConfig.readBackendUrlOverride() ?: "https://cpi.ssevt.com")
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(signalSightOkHttpClient)
            .build()
    }

    @Singleton
    @Provides
    @Named("CoreSignalSightApi")
    fun provideSignalSightApi(@Named("SignalSightRetrofit") retrofit: Retrofit): SignalSightApi =
        retrofit.create(SignalSightApi::class.java)
}
