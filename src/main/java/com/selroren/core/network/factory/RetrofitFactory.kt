package com.selroren.core.network.factory

import com.google.gson.Gson
import com.selroren.core.network.converter.NullOnEmptyConverterFactory
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ServiceGroup

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory for creating Retrofit instances for each service group.
 *
 * Base URLs are provided by the [EnvironmentManager].
 */
@Singleton
class RetrofitFactory @Inject constructor(
    private val okHttpClientFactory: OkHttpClientFactory,
    private val environmentManager: EnvironmentManager,
    private val gson: Gson,
) {
    /**
     * Create a Retrofit instance for the specified service group.
     *
     * @param serviceGroup The service group to create Retrofit for.
     * @param enableLogging Whether to enable HTTP logging.
     * @param forceHttpUrl Use the base URL over plain http instead of https.
     * @return Configured Retrofit instance.
     */
    fun create(serviceGroup: ServiceGroup, enableLogging: Boolean = false, forceHttpUrl: Boolean = false): Retrofit {
        val baseUrl = environmentManager.getBaseUrl(serviceGroup).let { if (forceHttpUrl) it.replaceFirst("https://", "http://") else it }
        // Each call builds a new OkHttpClient, which comes with its own connection pool and
        // dispatcher. Callers should reuse the result rather than calling this per request.
        val okHttpClient = okHttpClientFactory.create(serviceGroup, enableLogging)
        return createRetrofit(baseUrl, okHttpClient)
    }

    /**
     * Create a Retrofit instance for auth API calls.
     * Uses OkHttp client WITHOUT authInterceptor and tokenRefreshInterceptor.
     *
     * @param enableLogging Whether to enable HTTP logging.
     * @return Configured Retrofit instance for auth.
     */
    fun createForAuth(enableLogging: Boolean = false): Retrofit {
        // The base URL is fixed to SELROREN to match the pinner that createForAuth applies.
        val baseUrl = environmentManager.getBaseUrl(ServiceGroup.SELROREN)
        val okHttpClient = okHttpClientFactory.createForAuth(enableLogging)
        return createRetrofit(baseUrl, okHttpClient)
    }

    /**
     * Create a Retrofit instance with an existing OkHttpClient.
     */
    fun create(serviceGroup: ServiceGroup, okHttpClient: OkHttpClient): Retrofit {
        // The caller's client is used unchanged. serviceGroup only chooses the base URL here, so
        // no pinning is added.
        val baseUrl = environmentManager.getBaseUrl(serviceGroup)
        return createRetrofit(baseUrl, okHttpClient)
    }

    private fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL without a trailing slash. For example, "host/v1" becomes
        // "host/v1/", so a relative path "users" resolves to "host/v1/users".
        val normalizedBaseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

        return Retrofit.Builder()
            .baseUrl(normalizedBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory()) // Registered before Gson so it is consulted first
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Convenience method to create a service interface.
     *
     * @param serviceGroup The service group to create the service for.
     * @param enableLogging Whether to enable HTTP logging.
     * @return Service interface implementation.
     */
    inline fun <reified T> createService(serviceGroup: ServiceGroup, enableLogging: Boolean = false): T {
        // Builds a new Retrofit and OkHttpClient on every call.
        return create(serviceGroup, enableLogging).create(T::class.java)
    }
}
