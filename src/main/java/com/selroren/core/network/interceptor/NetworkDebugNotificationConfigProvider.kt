package com.selroren.core.network.interceptor

import android.app.PendingIntent

/**
 * App-side settings for [NetworkDebugNotificationInterceptor]: whether debug notifications are shown
 * and the optional "send bug report" action for one request.
 */
interface NetworkDebugNotificationConfigProvider {
    fun isEnabled(): Boolean

    fun isBugReportActionEnabled(): Boolean

    fun createBugReportPendingIntent(
        requestUrl: String,
        requestMethod: String,
        requestPath: String,
        requestHeaders: List<String>,
        requestBodySnippet: String,
        responseInfo: String,
        durationMs: Long
    ): PendingIntent?
}
