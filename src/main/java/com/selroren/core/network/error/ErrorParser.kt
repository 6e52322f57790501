/*
 * Turns failures from Retrofit calls into ApiError values and answers yes/no questions about those
 * values. parseError(Throwable) sorts exceptions by type and sends HTTP failures to
 * parseErrorBody, which handles empty bodies, then HTML, then JSON. parseJsonError reads either an
 * "errors" array or a top-level "error"/"error_description" pair and otherwise keeps the raw text.
 * The Response overload enters the same body path without a cause. The check methods and classify
 * only read values passed to them, and the class keeps no state besides the injected Gson.
 */
package com.selroren.core.network.error

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.selroren.core.network.model.ApiError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Parses error responses from the backend into ApiError objects
 */
@Singleton
class ErrorParser @Inject constructor(
    private val gson: Gson
) {

    /**
     * Parse an exception into an ApiError
     */
    fun parseError(throwable: Throwable): ApiError {
        // The order of branches matters: SocketTimeoutException, UnknownHostException and
        // SSLException are all IOException subclasses, so placing the IOException branch first
        // would hide them.
        return when (throwable) {
            is HttpException -> {
                // string() consumes the error body, so it cannot be read a second time from this
                // exception; a missing response or body yields null and takes the empty-body path.
                val errorBody = throwable.response()?.errorBody()?.string()
                parseErrorBody(throwable.code(), errorBody, throwable)
            }
            is SocketTimeoutException -> ApiError.timeout()
            is UnknownHostException -> ApiError.networkError("Unable to connect to server")
            is SSLException -> {
                ApiError(
                    httpCode = -1,
                    errorType = "ssl_error",
                    serverMessage = "SSL connection error",
                    isServerError = false,
                    cause = throwable
                )
            }
            is IOException -> ApiError.networkError(throwable.message ?: "Network error")
            else -> ApiError.fromException(throwable)
        }
    }

    /**
     * Parse error response body
     */
    fun parseErrorBody(
        httpCode: Int,
        errorBody: String?,
        cause: Throwable? = null
    ): ApiError {
        // With no body there is nothing to parse, so only the status decides isServerError: 503
        // gives true and 404 gives false.
        if (errorBody.isNullOrEmpty()) {
            return ApiError(
                httpCode = httpCode,
                errorType = "unknown",
                serverMessage = "Unknown error",
                isServerError = httpCode in 500..599,
                cause = cause
            )
        }

        // Check for HTML response
        if (errorBody.contains("<html")) {
            // Any body containing "<html" is marked as a server error whatever the status, so an
            // HTML 404 page still gets isServerError true.
            return ApiError(
                httpCode = httpCode,
                errorType = "html_error",
                serverMessage = "Server error",
                rawErrorBody = errorBody,
                isServerError = true,
                cause = cause
            )
        }

        // Both malformed JSON and a blank body (which Gson reads as null, rethrown at the next
        // line) end in the parse_error result below.
        return try {
            val jsonObject = gson.fromJson(errorBody, JsonObject::class.java)
                ?: throw JsonSyntaxException("Empty error body")
            parseJsonError(httpCode, jsonObject, errorBody, cause)
        } catch (e: JsonSyntaxException) {
            // Up to 500 characters of the unparsable body are kept as the message, and the full
            // text stays in rawErrorBody.
            ApiError(
                httpCode = httpCode,
                errorType = "parse_error",
                serverMessage = errorBody.take(500),
                rawErrorBody = errorBody,
                isServerError = httpCode in 500..599,
                cause = cause
            )
        }
    }

    private fun parseJsonError(
        httpCode: Int,
        jsonObject: JsonObject,
        rawBody: String,
        cause: Throwable?
    ): ApiError {
        // Try to parse errors array first
        if (jsonObject.has("errors") && jsonObject.get("errors").isJsonArray) {
            val errorsArray = jsonObject.getAsJsonArray("errors")
            val parsedErrors = mutableListOf<ApiError.ParsedError>()

            // Elements that are not objects are skipped. If none remain, firstError is null, so
            // type, message and subcode are null and parsedErrors is an empty list.
            for (errorElement in errorsArray) {
                if (errorElement.isJsonObject) {
                    val errorObj = errorElement.asJsonObject
                    parsedErrors.add(
                        ApiError.ParsedError(
                            type = stringOrNull(errorObj, "type"),
                            message = stringOrNull(errorObj, "message"),
                            reason = stringOrNull(errorObj, "reason"),
                            subject = stringOrNull(errorObj, "subject"),
                            subjectType = stringOrNull(errorObj, "subjectType")
                        )
                    )
                }
            }

            val firstError = parsedErrors.firstOrNull()
            return ApiError(
                httpCode = httpCode,
                errorType = firstError?.type,
                serverMessage = firstError?.message,
                parsedErrors = parsedErrors,
                rawErrorBody = rawBody,
                isServerError = httpCode in 500..599,
                errorSubcode = firstError?.reason,
                cause = cause
            )
        }

        // Try error/error_description format
        if (jsonObject.has("error")) {
            // Any top-level "error" key selects this format, but a non-primitive value such as an
            // object still leaves errorType null.
            val errorType = stringOrNull(jsonObject, "error")
            val errorDescription = stringOrNull(jsonObject, "error_description")
            val reason = stringOrNull(jsonObject, "reason")

            return ApiError(
                httpCode = httpCode,
                errorType = errorType,
                serverMessage = errorDescription,
                rawErrorBody = rawBody,
                isServerError = httpCode in 500..599,
                errorSubcode = reason,
                cause = cause
            )
        }

        // Fallback to raw body
        return ApiError(
            httpCode = httpCode,
            errorType = "unknown",
            serverMessage = rawBody.take(500),
            rawErrorBody = rawBody,
            isServerError = httpCode in 500..599,
            cause = cause
        )
    }

    /**
     * A primitive is read through asString, so a number 42 becomes "42", while JSON null, objects
     * and arrays give null.
     */
    private fun stringOrNull(obj: JsonObject, key: String): String? {
        val element = obj.get(key)
        return if (element != null && element.isJsonPrimitive) element.asString else null
    }

    /**
     * Parse Retrofit Response error
     */
    fun <T> parseError(response: Response<T>): ApiError {
        // No cause is attached here, because the failure comes from a Response and not from an
        // exception.
        val errorBody = response.errorBody()?.string()
        return parseErrorBody(response.code(), errorBody)
    }

    /**
     * Check if error indicates token expiration
     */
    fun isTokenExpiredError(error: ApiError): Boolean {
        // Any 401 counts as an expired token, whatever its errorType.
        return error.errorType == "InvalidTokenError" ||
               error.errorType == "invalid_token" ||
               error.httpCode == 401
    }

    /**
     * Check if error indicates forced logout required
     */
    fun isLogoutRequiredError(error: ApiError): Boolean {
        // These are exact, case-sensitive matches, and invalidrefreshtoken is matched as a
        // lowercase substring in either the type or the message.
        return error.errorType == "ForbiddenError" ||
               error.errorType == "AccessDeniedError" ||
               error.errorType?.contains("invalidrefreshtoken") == true ||
               error.serverMessage?.contains("invalidrefreshtoken") == true
    }

    /**
     * Check if error indicates maintenance mode
     */
    fun isMaintenanceError(error: ApiError): Boolean {
        // Only an exact errorType match counts, and the HTTP code is ignored.
        return error.errorType == "MobileAppMaintenanceError"
    }

    /**
     * Determines a bounded classification of an error.
     * Does NOT expose error contents - only types.
     */
    fun classify(throwable: Throwable? = null, httpCode: Int? = null): String {
        // Exception types are checked before status codes, so classify(SocketTimeoutException(),
        // 503) gives "timeout". classify(null, 404) gives "http_4xx", and classify(null, 302)
        // gives "unknown".
        return when {
            throwable is SocketTimeoutException -> "timeout"
            throwable is UnknownHostException -> "network"
            throwable is SSLException -> "ssl"
            throwable is IOException -> "io"
            httpCode != null && httpCode >= 500 -> "http_5xx"
            httpCode != null && httpCode >= 400 -> "http_4xx"
            throwable != null -> "exception"
            else -> "unknown"
        }
    }
}
