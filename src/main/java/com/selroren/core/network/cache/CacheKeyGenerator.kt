package com.selroren.core.network.cache

import com.selroren.core.network.model.Environment
import com.selroren.core.network.model.ServiceGroup
import java.security.MessageDigest
import okhttp3.Request
import okio.Buffer

/**
 * Generates deterministic cache keys from HTTP requests.
 *
 * Key format: {serviceGroup}_{environment}_{method}_{pathHash}_{queryHash}_{bodyHash}
 * The query and body hashes are left out when the request has none.
 */
object CacheKeyGenerator {

    /**
     * Generate a cache key from an OkHttp [Request].
     */
    fun generate(request: Request, serviceGroup: ServiceGroup, environment: Environment): String {
        val method = request.method
        val path = request.url.encodedPath
        val queryString = getSortedQueryParams(request)
        val body = getBodyHash(request)

        val components = mutableListOf(
            serviceGroup.name,
            environment.name,
            method,
            path.hashString(),
        )

        if (queryString.isNotEmpty()) {
            components.add(queryString.hashString())
        }

        if (body != null) {
            components.add(body)
        }

        return components.joinToString("_")
    }

    /**
     * Generate a simple cache key from service group, environment, and path.
     */
    fun generateSimple(
        serviceGroup: ServiceGroup,
        environment: Environment,
        path: String,
        method: String = "GET",
    ): String = "${serviceGroup.name}_${environment.name}_${method}_${path.hashString()}"

    /**
     * Sorting by name makes parameter order irrelevant. The sort is stable, so repeated names keep
     * their request order. A parameter without a value becomes "name=", so "?a" and "?a=" produce
     * the same key.
     */
    private fun getSortedQueryParams(request: Request): String {
        val url = request.url
        return (0 until url.querySize)
            .map { url.queryParameterName(it) to (url.queryParameterValue(it) ?: "") }
            .sortedBy { it.first }
            .joinToString("&") { "${it.first}=${it.second}" }
    }

    private fun getBodyHash(request: Request): String? {
        val body = request.body ?: return null
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8().hashString()
        } catch (_: Exception) {
            null
        }
    }

    /** First 16 hex characters of the SHA-256 digest. */
    private fun String.hashString(): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        // Each byte prints as two hex digits, so 16 characters keep only the first 8 bytes (64
        // bits) of the digest.
        return bytes.joinToString("") { "%02x".format(it) }.take(16)
    }
}
