/*
 * Pairs the socket factory and trust manager that the pinned fallback client uses.
 */
package com.selroren.core.network.ssl

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class PinnedFallbackConfig(
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager,
)
