package com.selroren.core.network.model

/**
 * Error of a backend call, built by ErrorParser from an HTTP error body or an exception.
 *
 * httpCode is -1 when no response was received (network, timeout, SSL, exception) or when the
 * error was built locally. errorType is the server's type ("InvalidTokenError", "invalid_grant",
 * "MobileAppMaintenanceError", ...) or a local one ("html_error", "parse_error", "timeout",
 * "network_error", ...). errorSubcode is the "reason" of the first error.
 */
data class ApiError(
    val httpCode: Int = -1,
    val errorType: String? = null,
    val serverMessage: String? = null,
    val parsedErrors: List<ParsedError> = emptyList(),
    val rawErrorBody: String? = null,
    val isServerError: Boolean = false,
    val errorSubcode: String? = null,
    val cause: Throwable? = null
) {

    /** Short form used for locally built errors: code, type and message. */
    constructor(code: Int, errorCode: String?, message: String?) :
        this(httpCode = code, errorType = errorCode, serverMessage = message)

    /** One entry of the server's "errors" array. */
    data class ParsedError(
        val type: String? = null,
        val message: String? = null,
        val reason: String? = null,
        val subject: String? = null,
        val subjectType: String? = null
    )

    /** The reason of the first error, e.g. "notFound". */
    val reason: String?
        get() = errorSubcode

    /** Text for the user: the server message, else the first parsed message, else a fixed text. */
    @get:JvmName("displayMessageValue")
    val displayMessage: String
        get() = serverMessage?.takeIf { it.isNotBlank() }
            ?: parsedErrors.firstNotNullOfOrNull { it.message?.takeIf(String::isNotBlank) }
            ?: DEFAULT_MESSAGE

    fun getDisplayMessage(): String = displayMessage

    /** The token was rejected: any 401, or an invalid-token type (as ErrorParser.isTokenExpiredError). */
    val isAuthError: Boolean
        get() = httpCode == 401 || errorType == "InvalidTokenError" || errorType == "invalid_token"

    /** The session can't go on (as ErrorParser.isLogoutRequiredError). */
    val requiresLogout: Boolean
        get() = errorType == "ForbiddenError" ||
            errorType == "AccessDeniedError" ||
            errorType?.contains("invalidrefreshtoken") == true ||
            serverMessage?.contains("invalidrefreshtoken") == true

    val isMaintenanceMode: Boolean
        get() = errorType == "MobileAppMaintenanceError"

    /**
     * Only failures where the request may not have reached the server, or the server asked to come
     * back later, are worth repeating: timeouts, network errors, 408 and 429.
     */
    @get:JvmName("isRetryableValue")
    val isRetryable: Boolean
        get() = errorType == TYPE_TIMEOUT || errorType == TYPE_NETWORK || httpCode == 408 || httpCode == 429

    fun isRetryable(): Boolean = isRetryable

    companion object {
        const val TYPE_TIMEOUT = "timeout"
        const val TYPE_NETWORK = "network_error"
        private const val DEFAULT_MESSAGE = "Something went wrong. Please try again later."

        /** Same fields under the name AuthManager uses for a status it sets itself. */
        operator fun invoke(statusCode: Int, errorType: String?, serverMessage: String?): ApiError =
            ApiError(httpCode = statusCode, errorType = errorType, serverMessage = serverMessage)

        fun timeout(): ApiError = ApiError(errorType = TYPE_TIMEOUT, serverMessage = "Request timed out")

        fun networkError(message: String): ApiError = ApiError(errorType = TYPE_NETWORK, serverMessage = message)

        fun unknown(message: String = "Unknown error"): ApiError =
            ApiError(errorType = "unknown_error", serverMessage = message)

        fun fromException(throwable: Throwable): ApiError = ApiError(
            errorType = "exception",
            serverMessage = throwable.message ?: throwable.javaClass.simpleName,
            cause = throwable
        )
    }
}
