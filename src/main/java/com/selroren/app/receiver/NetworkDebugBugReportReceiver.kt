/*
 * Receives a broadcast that describes one captured network request, builds a cURL command from its
 * extras and hands both to the bug report repository. onReceive checks the action and reads every
 * extra with a fallback. It builds the command synchronously, then calls goAsync and sends the
 * report on an IO coroutine. The pending result is finished afterwards, so the broadcast stays
 * open until the send completes or fails.
 */
package com.selroren.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.bugreport.XurrentBugReportRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NetworkDebugBugReportReceiver : Hilt_NetworkDebugBugReportReceiver() {
    /**
     * These are the action and extra keys a sender must use; intents with any other action are
     * ignored.
     */
    companion object {
        const val ACTION_SEND_NETWORK_DEBUG_BUG = "com.selroren.app.action.SEND_NETWORK_DEBUG_BUG"
        const val EXTRA_REQUEST_URL = "extra_request_url"
        const val EXTRA_REQUEST_METHOD = "extra_request_method"
        const val EXTRA_REQUEST_PATH = "extra_request_path"
        const val EXTRA_REQUEST_HEADERS = "extra_request_headers"
        const val EXTRA_REQUEST_BODY = "extra_request_body"
        const val EXTRA_RESPONSE_INFO = "extra_response_info"
        const val EXTRA_DURATION_MS = "extra_duration_ms"
    }

    /**
     * Hilt fills this in during super.onReceive, so it must not be read before that call.
     */
    @Inject
    lateinit var bugReportRepository: XurrentBugReportRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action != ACTION_SEND_NETWORK_DEBUG_BUG) return

        // Missing string extras become empty strings and a missing header list becomes an empty
        // list, so nothing downstream receives null.
        val requestUrl = intent.getStringExtra(EXTRA_REQUEST_URL).orEmpty()
        val requestMethod = intent.getStringExtra(EXTRA_REQUEST_METHOD).orEmpty()
        val requestPath = intent.getStringExtra(EXTRA_REQUEST_PATH).orEmpty()
        val requestHeaders = intent.getStringArrayListExtra(EXTRA_REQUEST_HEADERS).orEmpty()
        val requestBody = intent.getStringExtra(EXTRA_REQUEST_BODY).orEmpty()
        val responseInfo = intent.getStringExtra(EXTRA_RESPONSE_INFO).orEmpty()
        // A value of -1 marks a missing duration.
        val durationMs = intent.getLongExtra(EXTRA_DURATION_MS, -1L)

        val curlCommand = buildCurlCommand(
            requestUrl = requestUrl,
            requestMethod = requestMethod,
            requestHeaders = requestHeaders,
            requestBody = requestBody
        )

        Logger.d("[NetworkDebugBugReport] cURL generated:\n$curlCommand")

        // goAsync keeps the broadcast pending after onReceive returns, and finish must run exactly
        // once. It does so at the end of the coroutine on both success and failure.
        val pendingResult = goAsync()

        CoroutineScope(Dispatchers.IO).launch {
            // runCatching turns any repository exception into a log entry, so finish is still
            // reached.
            runCatching {
                bugReportRepository.sendNetworkDebugReportToTeams(
                    context = context.applicationContext,
                    requestUrl = requestUrl,
                    requestMethod = requestMethod,
                    requestPath = requestPath,
                    requestHeaders = requestHeaders,
                    requestBody = requestBody,
                    responseInfo = responseInfo,
                    durationMs = durationMs,
                    curlCommand = curlCommand
                )
            }.onFailure { error ->
                Logger.e(error)
            }
            pendingResult.finish()
        }
    }

    /**
     * The first line holds the method and the quoted URL, and each non-blank header and a usable
     * body follow on continuation lines. For example, a blank method, URL "/a" and header "A: b"
     * give: curl --location --request GET '/a' \ newline  --header 'A: b'.
     */
    private fun buildCurlCommand(
        requestUrl: String,
        requestMethod: String,
        requestHeaders: List<String>,
        requestBody: String
    ): String {
        // A blank method defaults to GET and a blank URL to a dash, so the command always has both
        // arguments.
        val method = requestMethod.trim().ifBlank { "GET" }
        val url = requestUrl.trim().ifBlank { "-" }

        return buildString {
            append("curl --location --request ").append(method).append(" ").append(url.shellEscape())
            requestHeaders.forEach { header ->
                if (header.isNotBlank()) {
                    append(" \\\n")
                    append("  --header ").append(header.shellEscape())
                }
            }
            // The literal body texts "empty" and "unavailable" are treated like a missing body and
            // left out.
            if (requestBody.isNotBlank() && requestBody != "empty" && requestBody != "unavailable") {
                append(" \\\n")
                append("  --data-raw ").append(requestBody.shellEscape())
            }
        }
    }

    // Wraps the value in single quotes, closing and re-opening the quoting around each embedded quote.
    private fun String.shellEscape(): String {
        // For example, it's becomes 'it'"'"'s'.
        return "'" + replace("'", "'\"'\"'") + "'"
    }
}
