package com.selroren.core.network.interceptor

import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.network.event.NetworkEventBus
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that handles automatic token refresh on 401 access token failures.
 *
 * 1. If the response is a 401 or its raw error body reports an invalid token,
 *    ask AuthManager to refresh the token.
 * 2. If refresh succeeds:
 *    - Re-issue the failed request with the new authorization header
 *    - If that attempt fails too, emit MaintenanceMode or LogoutRequired via NetworkEventBus
 * 3. If refresh fails:
 *    - Emit SwitchToGuest event via NetworkEventBus
 *
 * Error detection: Parses raw HTTP response body to detect "InvalidTokenError" /
 * "invalid_token" strings.
 *
 * AuthManager is resolved lazily through a Provider.
 */
@Singleton
class TokenRefreshInterceptor @Inject constructor(
    private val authManagerProvider: Provider<AuthManager>,
    private val errorParser: ErrorParser,
    private val networkEventBus: NetworkEventBus
) : Interceptor {

    /**
     * Each read calls the provider again, so AuthManager is not needed when this interceptor is
     * constructed.
     */
    private val authManager: AuthManager get() = authManagerProvider.get()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Proceed with the original request
        val response = chain.proceed(originalRequest)

        // Check if this is a token error (401, or non-2xx with invalid token in body)
        if (response.code == 401 || isTokenError(response)) {

            // Blocks the OkHttp calling thread until refresh finishes; a thrown exception is
            // treated like a false result and leads to the guest path.
            val refreshed = runBlocking {
                try {
                    authManager.refreshToken()
                } catch (e: Exception) {
                    false
                }
            }

            if (refreshed) {
                // Close the old response to avoid resource leaks
                response.close()

                // Re-issue the original request with the new access token
                val newRequest = originalRequest.newBuilder()
                    .removeHeader("Authorization")
                    .apply {
                        // The old header was removed above, so if no header is available the retry
                        // goes out with no Authorization at all.
                        authManager.getAuthorizationHeader()?.let { authHeader ->
                            addHeader("Authorization", authHeader)
                        }
                    }
                    .build()
                // Only one retry is made; its response is returned to the caller whatever its
                // outcome.
                val retryResponse = chain.proceed(newRequest)

                // If retry also fails with token error, report the auth failure
                if (retryResponse.code == 401 || isTokenError(retryResponse)) {
                    // A guest cart email PUT that fails with an access-denied error returns its
                    // response without any logout event.
                    if (!shouldSuppressAuthFailure(originalRequest, retryResponse)) {
                        handleAuthFailure(retryResponse)
                    }
                }

                return retryResponse
            } else {
                // Refresh failed — emit SwitchToGuest unless this is a guest cart email request
                if (!isGuestCartEmailRequest(originalRequest)) {
                    handleRefreshFailure()
                }
                // Returned open and unread, because isTokenError read only a copy of the body; the
                // caller owns closing it.
                return response
            }
        }

        return response
    }

    private fun isGuestCartEmailRequest(request: Request): Boolean {
        val path = request.url.encodedPath
        return request.method.equals("PUT", ignoreCase = true) &&
            path.startsWith("/users/anonymous/carts/") &&
            path.endsWith("/email")
    }

    /**
     * Suppression applies only to the guest cart email request, and only when the parsed error is
     * access-denied.
     */
    private fun shouldSuppressAuthFailure(originalRequest: Request, response: Response): Boolean {
        if (!isGuestCartEmailRequest(originalRequest)) return false

        val parsedError = errorParser.parseErrorBody(
            httpCode = response.code,
            errorBody = try {
                // peekBody reads a copy, so the caller can still consume the retry body;
                // Long.MAX_VALUE places no size cap.
                response.peekBody(Long.MAX_VALUE).string()
            } catch (_: IOException) {
                null
            }
        )

        // Either the parsed error type or the server message text is enough to match.
        return parsedError.errorType == "AccessDeniedError" ||
            parsedError.serverMessage?.contains("Access is denied") == true
    }

    /**
     * Check if the response body contains a token error.
     * Detects raw error strings: "InvalidTokenError" or "invalid_token" in non-2xx responses.
     *
     * Peeks the body without consuming it.
     */
    private fun isTokenError(response: Response): Boolean {
        // Only check non-2xx responses
        if (response.code in 200..299) return false

        // Clone the response body buffer to read without consuming
        val responseBody = response.body
        val source = responseBody?.source()
        // Buffers the whole body, however large, before inspecting it.
        source?.request(Long.MAX_VALUE) // Load entire body into buffer
        // readUtf8 drains only this clone, leaving the original buffer intact for the caller.
        val buffer = source?.buffer?.clone() // Non-destructive clone
        val errorBodyStr = buffer?.readUtf8()

        // A missing or empty body never counts as a token error.
        return errorBodyStr != null && errorBodyStr.isNotEmpty() && (
            errorBodyStr.contains("InvalidTokenError") ||
            errorBodyStr.contains("invalid_token")
        )
    }

    /**
     * Handle auth failure after a re-issued request also fails.
     * Parses the error and emits MaintenanceMode or LogoutRequired with the parsed error info.
     */
    private fun handleAuthFailure(response: Response) {
        val parsedError = errorParser.parseErrorBody(
            httpCode = response.code,
            errorBody = try {
                response.peekBody(Long.MAX_VALUE).string()
            } catch (_: java.io.IOException) {
                null
            }
        )

        // The event is emitted before the retry response is returned to the caller.
        runBlocking {
            if (errorParser.isMaintenanceError(parsedError)) {
                // Server is in maintenance mode
                networkEventBus.emit(NetworkEvent.MaintenanceMode(
                    message = parsedError.serverMessage
                ))
            } else if (errorParser.isLogoutRequiredError(parsedError)) {
                // Server explicitly requires logout
                networkEventBus.emit(NetworkEvent.LogoutRequired(
                    reason = parsedError.serverMessage ?: "Authentication failed",
                    error = parsedError
                ))
            } else {
                // General auth failure after retry
                networkEventBus.emit(NetworkEvent.LogoutRequired(
                    reason = "Authentication failed after retry",
                    error = parsedError
                ))
            }
        }
    }

    /**
     * Handle refresh failure.
     * Emits SwitchToGuest event.
     */
    private fun handleRefreshFailure() {
        runBlocking {
            networkEventBus.emit(NetworkEvent.SwitchToGuest(
                reason = "Token refresh failed"
            ))
        }
    }
}
