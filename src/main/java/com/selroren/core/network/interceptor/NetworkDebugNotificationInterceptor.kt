/*
 * Posts a low-priority local notification that summarizes each request/response pair, or each
 * failed call, while configProvider reports notifications as enabled. intercept proceeds down the
 * chain and then builds a summary from the URL, a sanitized request body snippet, the sorted
 * request headers, the duration and a peeked response snippet or exception text. notify checks the
 * runtime notification permission, creates the channel if needed and can attach a bug-report
 * action from configProvider. Each notification gets a fresh id from a shared counter, so later
 * calls never replace earlier notifications. The success path wraps all of this in runCatching. On
 * the exception path, the original exception is rethrown once the notification is posted.
 */
package com.selroren.core.network.interceptor

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

@Singleton
class NetworkDebugNotificationInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configProvider: NetworkDebugNotificationConfigProvider,
) : Interceptor {

    companion object {
        private const val CHANNEL_ID = "network_debug_notifications"
        private const val CHANNEL_NAME = "Network Debug"
        /**
         * peekBody copies at most 8 KiB. The snippet taken from it is then cut further to
         * MAX_SNIPPET_LENGTH characters.
         */
        private const val MAX_PEEK_BYTES = 8192L
        private const val MAX_NOTIFICATION_BODY_LENGTH = 3000
        private const val MAX_REQUEST_SNIPPET_LENGTH = 2000
        private const val MAX_SNIPPET_LENGTH = 350
        private const val BUG_REPORT_ACTION_TITLE = "Bug Gönder"
        /**
         * Shared by all calls and incremented atomically because OkHttp may intercept on several
         * threads. The first notification gets id 5001.
         */
        private val notificationId = AtomicInteger(5000)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startedAt = System.currentTimeMillis()
        try {
            val response = chain.proceed(request)
            maybeNotifySuccess(
                request = request,
                response = response,
                startedAt = startedAt,
            )
            return response
        } catch (e: Exception) {
            // The enabled check happens only after a failure, so no request data is serialized
            // when notifications are off.
            if (configProvider.isEnabled()) {
                val duration = System.currentTimeMillis() - startedAt
                val requestSnippet = extractRequestBodySnippet(request)
                val requestHeaders = extractRequestHeaders(request)
                notify(
                    title = "EX ${request.method} ${request.url.encodedPath}",
                    body = buildNotificationBody(
                        requestUrl = request.url.toString(),
                        requestBodySnippet = requestSnippet,
                        durationMs = duration,
                        responseInfo = "${e::class.java.simpleName}: ${e.message ?: "unknown"}",
                    ),
                    requestUrl = request.url.toString(),
                    requestMethod = request.method,
                    requestPath = request.url.encodedPath,
                    requestHeaders = requestHeaders,
                    requestBodySnippet = requestSnippet,
                    responseInfo = "${e::class.java.simpleName}: ${e.message ?: "unknown"}",
                    durationMs = duration,
                )
            }
            throw e
        }
    }

    private fun maybeNotifySuccess(
        request: Request,
        response: Response,
        startedAt: Long,
    ) {
        if (!configProvider.isEnabled()) return
        // Failures while building or posting the notification must not affect the response
        runCatching {
            val duration = System.currentTimeMillis() - startedAt
            val requestSnippet = extractRequestBodySnippet(request)
            val requestHeaders = extractRequestHeaders(request)
            // If peeking fails, the text becomes "unavailable". A 2 KB JSON body is flattened to a
            // single line and cut to its first 350 characters.
            val bodySnippet = runCatching {
                response.peekBody(MAX_PEEK_BYTES).string()
            }.getOrNull()
                ?.let(::sanitize)
                ?.take(MAX_SNIPPET_LENGTH)
                ?: "unavailable"

            // Serves as the notification title, for example "404 GET /api/items".
            val code = "${response.code} ${request.method} ${request.url.encodedPath}"
            val requestUrl = request.url.toString()
            val responseInfo = "${response.code} $bodySnippet"
            notify(
                title = code,
                body = buildNotificationBody(
                    requestUrl = requestUrl,
                    requestBodySnippet = requestSnippet,
                    durationMs = duration,
                    responseInfo = responseInfo,
                ),
                requestUrl = requestUrl,
                requestMethod = request.method,
                requestPath = request.url.encodedPath,
                requestHeaders = requestHeaders,
                requestBodySnippet = requestSnippet,
                responseInfo = responseInfo,
                durationMs = duration,
            )
        }
    }

    private fun notify(
        title: String,
        body: String,
        requestUrl: String,
        requestMethod: String,
        requestPath: String,
        requestHeaders: List<String>,
        requestBodySnippet: String,
        responseInfo: String,
        durationMs: Long,
    ) {
        // On Android 13 and above without POST_NOTIFICATIONS, the method returns before any
        // channel or notification is created.
        if (!canNotify()) return
        ensureChannel()

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title.take(120))
            .setContentText(body.take(200))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body.take(MAX_NOTIFICATION_BODY_LENGTH)))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)

        // The action is attached only when the config enables it and also returns a non-null
        // intent.
        val bugReportIntent = if (configProvider.isBugReportActionEnabled()) {
            configProvider.createBugReportPendingIntent(
                requestUrl = requestUrl,
                requestMethod = requestMethod,
                requestPath = requestPath,
                requestHeaders = requestHeaders,
                requestBodySnippet = requestBodySnippet,
                responseInfo = responseInfo,
                durationMs = durationMs,
            )
        } else {
            null
        }
        if (bugReportIntent != null) {
            builder.addAction(android.R.drawable.ic_menu_send, BUG_REPORT_ACTION_TITLE, bugReportIntent)
        }

        val notification = builder.build()

        NotificationManagerCompat.from(context).notify(
            notificationId.incrementAndGet(),
            notification,
        )
    }

    /**
     * The request part takes priority and the response part fills only the space left. A
     * 2,900-character request part leaves 100 characters for the response part. A request part of
     * 3,000 characters or more is cut to 3,000 with no response part at all.
     */
    private fun buildNotificationBody(
        requestUrl: String,
        requestBodySnippet: String,
        durationMs: Long,
        responseInfo: String,
    ): String {
        val requestPart = "url=$requestUrl\nreq=$requestBodySnippet"
        val responsePart = "\nres=t=${durationMs}ms | $responseInfo"
        val remaining = MAX_NOTIFICATION_BODY_LENGTH - requestPart.length
        if (remaining <= 0) return requestPart.take(MAX_NOTIFICATION_BODY_LENGTH)
        return requestPart + responsePart.take(remaining)
    }

    /**
     * Returns "empty" for a missing or blank body and "unavailable" if serialization throws.
     * Otherwise it returns the flattened body, up to 2,000 characters.
     */
    private fun extractRequestBodySnippet(request: Request): String {
        val body = request.body ?: return "empty"
        return runCatching {
            val buffer = Buffer()
            body.writeTo(buffer)
            sanitize(buffer.readUtf8()).ifBlank { "empty" }.take(MAX_REQUEST_SNIPPET_LENGTH)
        }.getOrElse { "unavailable" }
    }

    /**
     * request.header returns only the last value of a repeated header. Headers whose value is
     * blank after sanitizing are dropped.
     */
    private fun extractRequestHeaders(request: Request): List<String> {
        if (request.headers.size == 0) return emptyList()
        return request.headers.names().sorted().mapNotNull { name ->
            val value = request.header(name)?.let(::sanitize).orEmpty().trim()
            if (value.isBlank()) null else "$name: $value"
        }
    }

    private fun sanitize(text: String): String {
        return text
            .replace('\n', ' ')
            .replace('\r', ' ')
    }

    /**
     * Below Android 13 there is no runtime notification permission, so posting is always allowed.
     */
    private fun canNotify(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Channels exist only from Android 8. Creation is skipped once the channel is registered.
     */
    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = "Kısa network request ve response özetleri"
        }
        manager.createNotificationChannel(channel)
    }
}
