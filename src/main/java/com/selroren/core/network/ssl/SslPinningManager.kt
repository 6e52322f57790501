/*
 * Chooses, per service group, between OkHttp certificate pinning and the platform trust store. It
 * also keeps per-host fallback windows during which pinning is switched off. Window end times live
 * in an in-memory map backed by SharedPreferences, so they survive restarts. reportSslError opens
 * a window, isInFallbackMode reads and expires it, and clearAllFallbacks wipes every window.
 * During a window getCertificatePinner yields null, and the interceptor's retry uses
 * getPinnedFallbackConfig, whose trust manager accepts a chain only if a pinned key anchors a
 * valid signature path from the leaf.
 */
package com.selroren.core.network.ssl

import android.content.Context
import android.content.SharedPreferences
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ServiceGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okio.ByteString.Companion.toByteString

@Singleton
class SslPinningManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val environmentManager: EnvironmentManager,
    private val networkEventBus: NetworkEventBus,
) {

    companion object {
        private const val PREFS_NAME = "core_network_prefs"
        private const val FALLBACK_TIMESTAMP_KEY = "ssl_fallback_timestamp"
        /**
         * 86,400,000 ms, added to the current time to give a window's end.
         */
        private const val FALLBACK_DURATION_MS = 24 * 60 * 60 * 1000L // 1 day
    }

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Keyed by host, a bar, and the sorted pins joined by commas.
     */
    private val certificatePinnerCache = ConcurrentHashMap<String, CertificatePinner>()
    /**
     * Maps a host to its fallback end time in epoch milliseconds, caching the per-host preference
     * entries.
     */
    private val fallbackHosts = ConcurrentHashMap<String, Long>()

    fun getCertificatePinner(serviceGroup: ServiceGroup): CertificatePinner? {
        // Null means no pinning: the group does not require it, the base URL is in a fallback
        // window, or no pins are configured.
        if (!shouldUsePinning(serviceGroup)) return null

        val baseUrl = environmentManager.currentConfig.baseUrl
        if (isInFallbackMode(baseUrl)) return null

        val spkiPins = environmentManager.spkiPins
        if (spkiPins.isEmpty()) return null

        return getOrCreateCertificatePinner(baseUrl, spkiPins)
    }

    fun getPinnedFallbackConfig(host: String): PinnedFallbackConfig? {
        val spkiPins = environmentManager.spkiPins
        if (spkiPins.isEmpty()) return null

        // A fresh SSLContext and trust manager are built on each call; unlike pinners, nothing
        // here is cached.
        val (socketFactory, trustManager) = createPinnedTrustFactory(host, spkiPins)
        return PinnedFallbackConfig(
            sslSocketFactory = socketFactory,
            trustManager = trustManager,
        )
    }

    fun getSslSocketFactory(serviceGroup: ServiceGroup): Pair<SSLSocketFactory, X509TrustManager>? {
        // The inverse of getCertificatePinner's first check: platform trust is supplied only for
        // groups that do not require pinning, and null otherwise.
        if (shouldUsePinning(serviceGroup)) return null

        return createPlatformTrustFactory()
    }

    fun isInFallbackMode(host: String): Boolean {
        val fallbackTimestamp = fallbackHosts[host]
        if (fallbackTimestamp != null) {
            // The stored value is an end time, so fallback holds while now is before it. An
            // expired entry is removed from both memory and preferences.
            if (System.currentTimeMillis() < fallbackTimestamp) {
                return true
            } else {
                fallbackHosts.remove(host)
                prefs.edit().remove("${FALLBACK_TIMESTAMP_KEY}_$host").apply()
                return false
            }
        }

        // 0 is the default for a missing key. A live stored window is copied into memory so that
        // later checks skip preferences.
        val persistentTimestamp = prefs.getLong("${FALLBACK_TIMESTAMP_KEY}_$host", 0L)
        if (persistentTimestamp > 0 && System.currentTimeMillis() < persistentTimestamp) {
            fallbackHosts[host] = persistentTimestamp
            return true
        }

        return false
    }

    fun reportSslError(host: String) {
        val fallbackUntil = System.currentTimeMillis() + FALLBACK_DURATION_MS
        fallbackHosts[host] = fallbackUntil

        prefs.edit()
            .putLong("${FALLBACK_TIMESTAMP_KEY}_$host", fallbackUntil)
            .apply()

        // Drops cached pinners whose key starts with this host and a bar, so the next request
        // rebuilds them.
        certificatePinnerCache.keys.filter { it.startsWith("$host|") }
            .forEach { certificatePinnerCache.remove(it) }

        // Blocks the caller's thread until emit returns.
        runBlocking {
            networkEventBus.emit(NetworkEvent.SslPinningDisabled(host, fallbackUntil))
        }
    }

    fun clearAllFallbacks() {
        fallbackHosts.clear()

        val editor = prefs.edit()
        // Removes every key starting with the timestamp prefix, which covers all per-host entries.
        prefs.all.keys
            .filter { it.startsWith(FALLBACK_TIMESTAMP_KEY) }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    fun shouldUsePinning(serviceGroup: ServiceGroup): Boolean {
        return environmentManager.getServiceConfig(serviceGroup).requiresSslPinning
    }

    private fun getOrCreateCertificatePinner(host: String, pins: Set<String>): CertificatePinner {
        // Sorting makes the key independent of set order; for example, host h with pins {b, a}
        // gives "h|a,b".
        val cacheKey = "$host|${pins.sorted().joinToString(",")}"

        return certificatePinnerCache[cacheKey] ?: run {
            val builder = CertificatePinner.Builder()
            pins.forEach { pin ->
                builder.add(host, pin)
            }

            val pinner = builder.build()
            // If another thread stored a pinner first, putIfAbsent returns that one, so all
            // callers share one instance per key.
            certificatePinnerCache.putIfAbsent(cacheKey, pinner) ?: pinner
        }
    }

    private fun createPinnedTrustFactory(
        host: String,
        pins: Set<String>,
    ): Pair<SSLSocketFactory, X509TrustManager> {
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                // Peer pins are computed only so they can be listed in the failure message.
                val peerPins = chain.map { it.spkiPin() }
                if (isChainAnchoredAtPin(chain, pins)) return

                throw CertificateException(
                    "Pinned trust fallback failed for $host. " +
                        "Configured pins: ${pins.sorted().joinToString()}. " +
                        "Peer pins: ${peerPins.joinToString()}"
                )
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sslContext.socketFactory to trustManager
    }

    // Validates server certificates against the platform's default trust store
    private fun createPlatformTrustFactory(): Pair<SSLSocketFactory, X509TrustManager> {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

        return sslContext.socketFactory to trustManager
    }

    // Walks the chain from the leaf, requiring each certificate to be within its validity period
    // and signed by the next one, until a certificate with a configured pin is reached
    private fun isChainAnchoredAtPin(chain: Array<X509Certificate>, pins: Set<String>): Boolean {
        // Take a chain [leaf, intermediate, root] with the intermediate pinned. At index 0 the
        // leaf's dates are checked and no pin matches, so the intermediate must be a CA and must
        // verify the leaf's signature. At index 1 the pin matches and the walk returns true. A
        // pinned leaf returns true at once, and an empty chain returns false.
        for (i in chain.indices) {
            val cert = chain[i]
            try {
                cert.checkValidity()
            } catch (e: GeneralSecurityException) {
                return false
            }
            if (cert.spkiPin() in pins) return true
            // Reaching the last certificate without a pin match fails, so an unpinned root is
            // never accepted.
            if (i + 1 >= chain.size) return false
            val issuer = chain[i + 1]
            // basicConstraints is -1 for a certificate that is not a CA, so it cannot act as an
            // issuer.
            if (issuer.basicConstraints < 0) return false
            try {
                cert.verify(issuer.publicKey)
            } catch (e: GeneralSecurityException) {
                return false
            }
        }
        return false
    }

    private fun X509Certificate.spkiPin(): String {
        // The SHA-256 of the encoded public key info, Base64 with a sha256/ prefix, which is the
        // form CertificatePinner pins take.
        val digest = MessageDigest.getInstance("SHA-256").digest(publicKey.encoded)
        return "sha256/${digest.toByteString().base64()}"
    }
}
