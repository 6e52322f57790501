/*
 * Provides the profile feature's Hilt bindings in SingletonComponent. CollectionsApi and
 * ProfileApi are built through RetrofitFactory for the SELROREN service group. XurrentApi gets its
 * own Retrofit with Gson conversion, so provideXurrentApi depends on provideXurrentConfig for its
 * base URL. No provider is scoped, so Hilt runs each method again for every injection.
 */
package com.selroren.feature.profile.di

import com.selroren.core.data.security.NativeKeys
import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.feature.profile.api.CollectionsApi
import com.selroren.feature.profile.api.ProfileApi
import com.selroren.feature.profile.bugreport.XurrentApi
import com.selroren.feature.profile.bugreport.XurrentConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {

    @Provides
    fun provideCollectionsApi(retrofitFactory: RetrofitFactory): CollectionsApi {
        // The false flag is passed the same way for both SELROREN-group APIs built here.
        return retrofitFactory.create(ServiceGroup.SELROREN, false).create(CollectionsApi::class.java)
    }

    @Provides
    fun provideProfileApi(retrofitFactory: RetrofitFactory): ProfileApi {
        return retrofitFactory.create(ServiceGroup.SELROREN, false).create(ProfileApi::class.java)
    }

    @Provides
    fun provideXurrentApi(config: XurrentConfig): XurrentApi {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so one is added
        // when it is missing. For example, a base ending in /v1 becomes /v1/, and one already
        // ending in / is kept as it is.
        val base = if (config.apiBaseUrl.endsWith("/")) config.apiBaseUrl else "${config.apiBaseUrl}/"
        // This is built apart from RetrofitFactory, so it does not share the SELROREN service group's
        // client setup.
        return Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(XurrentApi::class.java)
    }

    @Provides
    fun provideXurrentConfig(): XurrentConfig {
        // The bearer token and the webhook URL are read from NativeKeys each time this provider
        // runs, instead of being written into the config here.
        val keys = NativeKeys.instance
        return XurrentConfig(
            apiBaseUrl = "https://api.xurrent.com/",
            accountId = "shop-account",
            bearerToken = keys.xurrentBearerToken(),
            requestId = 0L,
            teamsWebhookUrl = keys.xurrentTeamsWebhookUrl(),
            webBaseUrl = "https://shop-account.example/",
            activeAgileBoardId = 5260L,
            bugfixAssigneeMemberId = 7813129L
        )
    }

    /** Plain OkHttp client for uploads, separate from the Retrofit XurrentApi client. */
    @Provides
    fun provideXurrentUploadClient(): OkHttpClient = OkHttpClient()
}
