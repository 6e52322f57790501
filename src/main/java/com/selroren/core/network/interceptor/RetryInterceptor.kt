/*
 * Retries an OkHttp call within one intercept pass and reports failed responses for diagnostics.
 * intercept sends the request up to maxRetries + 1 times and sleeps between attempts using the
 * configured delay table. shouldRetry judges each response, and isRetryableException judges each
 * IOException. Every attempt's response, including one that is later retried, goes through
 * logHttpFailureIfNeeded. That method reports unexpected HTML, 5xx and, when remote config allows,
 * 4xx results through CrashlyticsUtil, with a curl line and a header summary whose credential and
 * cookie values are replaced. All per-call state lives in locals, so the singleton holds only
 * immutable fields.
 */
package com.selroren.core.network.interceptor

import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.Logger
import com.selroren.core.network.config.RemoteConfigProvider
import com.selroren.core.network.config.RetryConfig
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Retry interceptor
 * Retries failed requests based on configurable criteria
 */
@Singleton
class RetryInterceptor @Inject constructor(
    private val config: RetryConfig,
    private val remoteConfigProvider: RemoteConfigProvider
) : Interceptor {

    companion object {
        /**
         * Caps how much of a response body is peeked, at 64 KiB, for HTML detection and the report
         * snippet. Peeking leaves the body unread for the caller.
         */
        private const val MAX_PEEK_BYTES = 64 * 1024L
        private val WHITESPACE_REGEX = "\\s+".toRegex()
        /**
         * Written in place of sensitive header values and of any non-blank request body, so
         * neither reaches the curl line or the header summary.
         */
        private const val REDACTED_VALUE = "██"
        /**
         * Stored in lowercase; isRedactedHeader lowercases the name before lookup, so any casing
         * matches.
         */
        private val REDACTED_HEADERS = setOf("authorization", "proxy-authorization", "cookie", "set-cookie")
    }

    /**
     * Consulted only when retryIdempotentOnly is set; POST and PATCH, for example, are then sent
     * exactly once.
     */
    private val idempotentMethods = setOf("GET", "HEAD", "OPTIONS", "PUT", "DELETE")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Uppercased so that a lowercase method such as get still matches the set.
        val method = request.method.uppercase()

        // Check if request is retryable
        if (config.retryIdempotentOnly && method !in idempotentMethods) {
            // Single-shot path: one call, still logged with attempt 0, so reports show it as
            // attempt 1.
            val requestStartedAt = System.currentTimeMillis()
            val response = chain.proceed(request)
            logHttpFailureIfNeeded(request, response, 0, requestStartedAt)
            return response
        }

        var lastException: IOException? = null
        var lastResponse: Response? = null

        // The range is inclusive: maxRetries = 2 gives attempts 0, 1 and 2, which is three calls
        // in total.
        for (attempt in 0..config.maxRetries) {
            if (attempt > 0) {
                // Wait before retrying (except first attempt)
                val delayIndex = (attempt - 1).coerceIn(0, config.retryDelaysSeconds.lastIndex)
                val delaySeconds = config.retryDelaysSeconds[delayIndex]
                Thread.sleep(delaySeconds * 1000L)
            }

            try {
                val requestStartedAt = System.currentTimeMillis()
                // Closes a response that was held for retry before the next call, so its body is
                // released. Clearing it here also means an exception on this attempt is not hidden
                // by a stale response.
                lastResponse?.close()
                lastResponse = null
                val response = chain.proceed(request)
                logHttpFailureIfNeeded(request, response, attempt, requestStartedAt)

                // A retried response stays open in lastResponse only until the next attempt closes
                // it.
                if (shouldRetry(request, response, attempt)) {
                    lastResponse = response
                    continue
                }

                return response
            } catch (e: IOException) {
                lastException = e

                // Non-retryable errors propagate at once. Retryable ones fall through to the next
                // attempt, or end the loop if this was the last one.
                if (!isRetryableException(e)) {
                    throw e
                }

                // Continue to next retry attempt
            }
        }

        // The final attempt either returns or lands in the catch, and every attempt clears
        // lastResponse first. So this point is reached only after a retryable exception on the
        // last attempt, or when no attempt ran. A DNS failure becomes a synthetic 503 with a
        // plain-text body, so the caller sees an HTTP error.
        return lastResponse ?: run {
            if (lastException is UnknownHostException) {
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(503)
                    .message("DNS lookup failed")
                    .body("DNS lookup failed for host ${request.url.host}".toResponseBody("text/plain; charset=utf-8".toMediaTypeOrNull()))
                    .build()
            }

            // The generic message is used only when no exception was recorded.
            throw lastException ?: IOException("Request failed after ${config.maxRetries} retries")
        }
    }

    private fun shouldRetry(
        request: Request,
        response: Response,
        attempt: Int
    ): Boolean {
        // The final attempt is never retried, so its response is returned whatever its code.
        if (attempt >= config.maxRetries) return false

        // Checked before the status code, so an HTML page from the listed API hosts is retried
        // even with status 200.
        if (shouldRetryUnexpectedHtml(request, response)) return true

        // Check status code
        if (config.retryOn5xxOnly) {
            // The two branches differ only for codes of 600 and above; a 503 is retried either way
            // and a 404 never.
            return response.code in 500..599
        }

        // Otherwise retry on any status of 500 or above
        return response.code >= 500
    }

    private fun isRetryableException(exception: IOException): Boolean {
        // Timeouts and DNS failures always qualify. Other IOExceptions qualify only if their
        // message contains lowercase connection, so a message Connection reset does not match.
        return when (exception) {
            is SocketTimeoutException -> true
            is UnknownHostException -> true
            else -> exception.message?.contains("connection") == true
        }
    }

    /**
     * Called once per attempt: a request retried twice on 502 yields three server-error reports,
     * numbered attempt 1, 2 and 3.
     */
    private fun logHttpFailureIfNeeded(
        request: Request,
        response: Response,
        attempt: Int,
        requestStartedAtMs: Long
    ) {
        val isUnexpectedHtml = isUnexpectedHtmlResponse(response)
        val is5xx = response.code in 500..599
        // HTML is excluded from 4xx, so an HTML 404 yields only the HTML report. An HTML 503 is
        // not excluded from 5xx, so it yields both the HTML and the 5xx report.
        val is4xx = response.code in 400..499 && !isUnexpectedHtml
        val is4xxNonFatalEnabled = remoteConfigProvider.isNetworkNonFatal4xxEnabled()

        // Ordinary responses leave here, before any body peek or curl building.
        if (!isUnexpectedHtml && !is5xx && !(is4xxNonFatalEnabled && is4xx)) {
            return
        }

        val requestId = response.header("x-request-id")
            ?: response.header("X-Request-Id")
            ?: request.header("x-request-id")
            ?: request.header("X-Request-Id")
        val mnRequestId = response.header("x-mnrequest-id")
            ?: response.header("X-Mnrequest-Id")
        val server = response.header("server") ?: response.header("Server")
        // Runs of whitespace collapse to single spaces so the snippet stays on one line. Any read
        // failure leaves the snippet empty rather than failing the call.
        val compactResponseBody = try {
            response.peekBody(MAX_PEEK_BYTES).string().replace(WHITESPACE_REGEX, " ").trim()
        } catch (e: Exception) {
            ""
        }
        val endedAtMs = System.currentTimeMillis()
        // Taken after proceed returned and after the body peek above, so the duration includes the
        // peek time.
        val durationMs = endedAtMs - requestStartedAtMs
        val requestEpochMs = requestStartedAtMs
        val responseEpochMs = endedAtMs
        // Falls back to the body's media type when the header is absent.
        val contentType = response.header("content-type")
            ?: response.body?.contentType()?.toString()
        val headerSummary = flattenHeaders(response.headers)
        val curlCommand = buildCurlCommand(request)

        if (isUnexpectedHtml) {
            // attempt + 1 makes the reported attempt number 1-based.
            CrashlyticsUtil.getInstance().setUnexpectedHtmlResponse(
                method = request.method,
                host = request.url.host,
                path = request.url.encodedPath,
                url = request.url.toString(),
                statusCode = response.code,
                requestId = requestId,
                mnRequestId = mnRequestId,
                server = server,
                contentType = contentType,
                responseHeaders = headerSummary,
                curl = curlCommand,
                responseSnippet = compactResponseBody,
                requestStartedAtMs = requestEpochMs,
                responseReceivedAtMs = responseEpochMs,
                durationMs = durationMs,
                attempt = attempt + 1
            )
        }

        if (is5xx) {
            CrashlyticsUtil.getInstance().setServerErrorResponse(
                method = request.method,
                host = request.url.host,
                path = request.url.encodedPath,
                url = request.url.toString(),
                statusCode = response.code,
                requestId = requestId,
                mnRequestId = mnRequestId,
                server = server,
                contentType = contentType,
                responseHeaders = headerSummary,
                curl = curlCommand,
                responseSnippet = compactResponseBody,
                requestStartedAtMs = requestEpochMs,
                responseReceivedAtMs = responseEpochMs,
                durationMs = durationMs,
                attempt = attempt + 1
            )
        }

        if (is4xxNonFatalEnabled && is4xx) {
            CrashlyticsUtil.getInstance().setClientErrorResponse(
                method = request.method,
                host = request.url.host,
                path = request.url.encodedPath,
                url = request.url.toString(),
                statusCode = response.code,
                requestId = requestId,
                mnRequestId = mnRequestId,
                server = server,
                contentType = contentType,
                responseHeaders = headerSummary,
                curl = curlCommand,
                responseSnippet = compactResponseBody,
                requestStartedAtMs = requestEpochMs,
                responseReceivedAtMs = responseEpochMs,
                durationMs = durationMs,
                attempt = attempt + 1
            )

            // The 4xx path also writes a one-line warning, with - for an absent request ID or
            // server.
            Logger.w(
                "NetworkNonFatal",
                buildString {
                    append("4xx non-fatal sent")
                    append(" status=").append(response.code)
                    append(" method=").append(request.method)
                    append(" host=").append(request.url.host)
                    append(" path=").append(request.url.encodedPath)
                    append(" requestId=").append(requestId ?: "-")
                    append(" mnRequestId=").append(mnRequestId ?: "-")
                    append(" server=").append(server ?: "-")
                }
            )
        }
    }

    private fun shouldRetryUnexpectedHtml(request: Request, response: Response): Boolean {
        val host = request.url.host
        if (!isSelrorenApiHost(host)) return false
        return isUnexpectedHtmlResponse(response)
    }

    /**
     * Matches the three named hosts or any subdomain of the shared suffix. The bare suffix itself,
     * without a leading label, does not match.
     */
    private fun isSelrorenApiHost(host: String): Boolean {
        return host == "api-p1.shop.example" ||
            host == "api-s1.shop.example" ||
            host == "api-d1.shop.example" ||
            host.endsWith(".shop.example")
    }

    private fun isUnexpectedHtmlResponse(response: Response): Boolean {
        val contentType = response.header("content-type").orEmpty()
        // Any content type containing json counts as structured and is never treated as HTML,
        // whatever the body holds.
        if (isStructuredContentType(contentType)) return false

        val peekBody = try {
            response.peekBody(MAX_PEEK_BYTES).string()
        } catch (e: Exception) {
            ""
        }

        val trimmedBody = peekBody.trim()
        // Either the header or the body decides. A text/plain response whose trimmed body starts
        // with <HTML> counts as HTML, because the prefix check ignores case.
        return contentType.contains("text/html") ||
            contentType.contains("application/xhtml+xml") ||
            trimmedBody.startsWith("<!doctype html", ignoreCase = true) ||
            trimmedBody.startsWith("<html", ignoreCase = true)
    }

    private fun isStructuredContentType(contentType: String): Boolean =
        contentType.contains("json")

    /**
     * Lists headers in sorted name order. The request body is never copied; only a placeholder is
     * added when the body is non-blank.
     */
    private fun buildCurlCommand(request: Request): String {
        val requestBody = extractRequestBody(request)
        return buildString {
            append("curl --request ").append(request.method)
            append(" --url '").append(request.url).append("'")
            request.headers.names().sorted().forEach { name ->
                request.headers.values(name).forEach { value ->
                    val headerValue = if (isRedactedHeader(name)) REDACTED_VALUE else value
                    // Each single quote becomes '"'"', which closes the quote, adds a quoted quote
                    // and reopens. A value like it's therefore stays inside one shell argument.
                    append(" --header '").append(name).append(": ").append(headerValue.replace("'", "'\"'\"'")).append("'")
                }
            }
            if (!requestBody.isNullOrBlank()) {
                append(" --data-raw '").append(REDACTED_VALUE).append("'")
            }
        }
    }

    private fun flattenHeaders(headers: Headers): String {
        return headers.names()
            .sorted()
            .joinToString(" ") { name ->
                val values = if (isRedactedHeader(name)) REDACTED_VALUE else headers.values(name).joinToString(",")
                "$name: $values"
                    .replace('\n', ' ')
                    .replace('\r', ' ')
            }
    }

    private fun isRedactedHeader(name: String): Boolean =
        name.lowercase() in REDACTED_HEADERS

    /**
     * Serialises the body into a buffer only to test whether it has content. Any failure while
     * writing yields null, which buildCurlCommand treats as no body.
     */
    private fun extractRequestBody(request: Request): String? {
        val body = request.body ?: return null
        return runCatching {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
                .replace('\n', ' ')
                .replace('\r', ' ')
                .trim()
        }.getOrNull()
    }
}
