/*
 * Adds authentication and client-identification headers to each request before passing it down the
 * OkHttp chain. It first blocks on the legacy token migration and then reads the stored
 * credentials synchronously, so the token is read only after the migration call has returned. A
 * missing token simply leaves out the Authorization header. It then sets a fixed User-Agent along
 * with OS, app-version and device headers.
 */
package com.selroren.core.network.interceptor

import android.os.Build
import com.selroren.core.network.auth.TokenStorage
import com.selroren.core.network.legacy.LegacyBridge
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenStorage: TokenStorage,
    private val appVersionProvider: AppVersionProvider,
    private val legacyBridge: LegacyBridge,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        runBlocking { legacyBridge.migrateTokenIfNeeded() }

        tokenStorage.getTokenSync()?.let { credentials ->
            requestBuilder.addHeader("Authorization", credentials.authorizationHeader)
        }

        // Removing first leaves this fixed value as the only User-Agent, even if the caller set
        // one.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", "android-app-client")

        val osVersion = "and_" + Build.VERSION.RELEASE
        // For versionName 2.3.1 and versionCode 45 this produces v2.3.1(45).
        val appVersion = "v${appVersionProvider.versionName}(${appVersionProvider.versionCode})"
        val deviceType = Build.MODEL
        requestBuilder.addHeader("OS_Version", osVersion)
        requestBuilder.addHeader("App_Version", appVersion)
        requestBuilder.addHeader("Device_Type", deviceType)

        return chain.proceed(requestBuilder.build())
    }
}
