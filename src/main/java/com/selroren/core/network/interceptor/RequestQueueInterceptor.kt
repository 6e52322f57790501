/*
 * Runs the rest of the OkHttp chain inside NetworkRequestQueue.execute, so that queue decides when
 * each request proceeds, and returns its result as the response.
 */
package com.selroren.core.network.interceptor

import com.selroren.core.network.queue.NetworkRequestQueue
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RequestQueueInterceptor @Inject constructor(
    private val networkRequestQueue: NetworkRequestQueue,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return networkRequestQueue.execute { chain.proceed(chain.request()) }
    }
}
