/*
 * Records diagnostic context for each network call through CrashlyticsUtil and leaves the response
 * or exception as it was. intercept times the call and proceeds down the chain. On a response, it
 * peeks at the body without consuming it and gathers request ids, server and content-type headers,
 * flattened headers and a curl rendering of the request. On an exception, it records the same
 * request-side fields with the response fields set to null, files a transport error and rethrows.
 * Authorization and cookie header values are masked in both the header dump and the curl string,
 * and a request body appears only as a masked placeholder.
 */
package com.selroren.core.network.interceptor

import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.core.network.auth.TokenStorage
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

@Singleton
class CrashlyticsContextInterceptor @Inject constructor(
    private val tokenStorage: TokenStorage,
) : Interceptor {

    companion object {
        /**
         * Caps peekBody at 128 KiB. The copy is taken without draining the real body, so
         * downstream code can still read the full response.
         */
        private const val MAX_PEEK_BYTES = 131072L
        private const val MAX_SNIPPET_LENGTH = 300
        private val WHITESPACE_REGEX = "\\s+".toRegex()
        /**
         * Entries are lowercase and headerValueForLog lowercases the name first, so the match
         * ignores case: Cookie and COOKIE are both masked.
         */
        private val REDACTED_HEADER_NAMES = setOf(
            "authorization",
            "proxy-authorization",
            "cookie",
            "set-cookie",
        )
    }

    private fun headerValueForLog(name: String, value: String): String {
        return if (name.lowercase() in REDACTED_HEADER_NAMES) "██" else value
    }

    private fun buildCurlCommand(request: Request): String {
        // The body is serialized only to decide whether to add a --data-raw flag. Its text is
        // never written into the command.
        val body = if (request.body != null) extractRequestBody(request) else null
        val sb = StringBuilder("curl --request ${request.method} --url '${request.url}'")

        // Single quotes are escaped so each value stays inside its shell-quoted argument
        request.headers.names().sorted().forEach { name ->
            request.headers.values(name).forEach { value ->
                val escaped = headerValueForLog(name, value).replace("'", "'\"'\"'")
                // For example, a header value of a'b is written as a'"'"'b, so the shell keeps it
                // as a single argument.
                sb.append(" --header '$name: $escaped'")
            }
        }

        if (!body.isNullOrBlank()) {
            sb.append(" --data-raw '██'")
        }

        return sb.toString()
    }

    /**
     * Checks the known transport failures first. Any other exception, such as a generic
     * IOException, falls into network_exception.
     */
    private fun classifyException(exception: Throwable): String {
        return when (exception) {
            is SocketTimeoutException -> "timeout"
            is UnknownHostException -> "network"
            is SSLException -> "ssl"
            else -> "network_exception"
        }
    }

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8. Any failure during
     * serialization gives null instead of propagating. Line breaks are turned into spaces.
     */
    private fun extractRequestBody(request: Request): String? {
        val body = request.body ?: return null
        return runCatching {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        }.getOrNull()
            ?.replace('\n', ' ')
            ?.replace('\r', ' ')
            ?.trim()
    }

    /**
     * Sorting the names keeps the output order stable. Repeated headers are comma-joined, so two
     * Accept values a and b become "Accept: a,b".
     */
    private fun flattenHeaders(headers: Headers): String {
        return headers.names().sorted().joinToString(" ") { name ->
            "$name: ${headers.values(name).joinToString(",") { headerValueForLog(name, it) }}"
                .replace('\n', ' ').replace('\r', ' ')
        }
    }

    /**
     * Collapses every whitespace run to one space, so "a \n\t b" becomes "a b".
     */
    private fun normalizeForSnippet(text: String): String {
        return text
            .replace(WHITESPACE_REGEX, " ")
            .trim()
    }

    private fun readResponseBody(response: Response): String? {
        return runCatching {
            response.peekBody(MAX_PEEK_BYTES).string()
        }.getOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startMs = System.currentTimeMillis()
        val method = request.method
        val host = request.url.host
        val path = request.url.encodedPath
        val url = request.url.toString()
        // Used only when the request carries no x-request-id header. It is the first 8 characters
        // of a random UUID.
        val fallbackRequestId = UUID.randomUUID().toString().take(8)
        val requestId =
            request.header("x-request-id") ?: request.header("X-Request-Id") ?: fallbackRequestId

        return try {
            val response = chain.proceed(request)
            val durationMs = System.currentTimeMillis() - startMs
            val status = response.code
            // Buckets by status code: 503 gives http_5xx, 404 gives http_4xx, and 302 or 200 gives
            // none.
            val transportErrorClass = when {
                status >= 500 -> "http_5xx"
                status >= 400 -> "http_4xx"
                else -> "none"
            }
            val bodyText = readResponseBody(response)
            val responseSnippet = bodyText
                ?.let { normalizeForSnippet(it).take(MAX_SNIPPET_LENGTH) }
            // Prefers an id echoed by the server and falls back to the request's own or generated
            // id.
            val responseRequestId = response.header("x-request-id")
                ?: response.header("X-Request-Id")
                ?: requestId
            val mnRequestId = response.header("x-mnrequest-id")
                ?: response.header("X-Mnrequest-Id")
            val server = response.header("server")
                ?: response.header("Server")
            val contentType = response.header("content-type")
                ?: response.body?.contentType()?.toString()
            val responseHeaders = flattenHeaders(response.headers)
            val curlCommand = buildCurlCommand(request)

            // Context is recorded for every completed response, successful ones included. Each
            // call overwrites what the previous call recorded.
            CrashlyticsUtil.getInstance().setNetworkContext(
                method = method,
                host = host,
                path = path,
                url = url,
                statusCode = status,
                durationMs = durationMs,
                requestId = responseRequestId,
                mnRequestId = mnRequestId,
                server = server,
                contentType = contentType,
                responseHeaders = responseHeaders,
                curl = curlCommand,
                responseSnippet = responseSnippet?.let { "██" },
                responseBody = bodyText,
                requestStartedAtMs = startMs,
                responseReceivedAtMs = System.currentTimeMillis(),
                errorType = transportErrorClass,
                isLoggedIn = tokenStorage.isLoggedIn(),
            )

            // Only 4xx and 5xx responses get an extra breadcrumb log line.
            if (status >= 400) {
                CrashlyticsUtil.getInstance()
                    .setLog("http_error method=$method path=$path status=$status duration_ms=$durationMs")
            }
            response
        } catch (exception: Exception) {
            val durationMs = System.currentTimeMillis() - startMs
            val transportErrorClass = classifyException(exception)
            CrashlyticsUtil.getInstance().setNetworkContext(
                method = method,
                host = host,
                path = path,
                url = url,
                statusCode = null,
                durationMs = durationMs,
                requestId = requestId,
                mnRequestId = null,
                server = null,
                contentType = null,
                responseHeaders = null,
                curl = buildCurlCommand(request),
                responseSnippet = null,
                responseBody = null,
                requestStartedAtMs = startMs,
                responseReceivedAtMs = System.currentTimeMillis(),
                errorType = transportErrorClass,
                isLoggedIn = tokenStorage.isLoggedIn(),
            )
            // Reports both the coarse bucket from classifyException and the exception's concrete
            // class name.
            CrashlyticsUtil.getInstance().setNetworkTransportError(
                method = method,
                host = host,
                path = path,
                requestId = requestId,
                requestStartedAtMs = startMs,
                durationMs = durationMs,
                errorClass = transportErrorClass,
                errorType = exception::class.java.simpleName,
                errorMessage = exception.message,
            )
            CrashlyticsUtil.getInstance().setLog(
                "network_exception method=$method path=$path type=$transportErrorClass duration_ms=$durationMs"
            )
            // Rethrowing keeps this interceptor transparent, so callers see the same failure they
            // would see without it.
            throw exception
        }
    }
}
