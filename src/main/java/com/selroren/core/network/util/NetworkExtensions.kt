package com.selroren.core.network.util

import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Converts a Retrofit [Response] to an [ApiResult].
 */
fun <T> Response<T>.toApiResult(errorParser: ErrorParser): ApiResult<T> {
    // A successful response with no body becomes a failure here. safeApiCallNullable returns
    // success with null in that case instead.
    return if (isSuccessful) {
        body()?.let {
            ApiResult.success(it)
        } ?: ApiResult.failure(
            error = ApiError(
                code = code(),
                errorCode = "empty_response",
                message = "Response body was null"
            )
        )
    } else {
        ApiResult.failure(errorParser.parseError(this))
    }
}

/**
 * Maps a flow of Retrofit responses to [ApiResult]s and converts exceptions to [ApiResult.Failure].
 *
 * @param errorParser The parser to use for converting error responses and exceptions
 * @return A flow of [ApiResult]
 */
fun <T> Flow<Response<T>>.asApiResult(errorParser: ErrorParser): Flow<ApiResult<T>> {
    // The catch sits after map, so it also catches exceptions thrown while mapping. The flow ends
    // after emitting that single failure.
    return map { response ->
        response.toApiResult(errorParser)
    }.catch { error ->
        emit(ApiResult.failure(errorParser.parseError(error)))
    }
}

/**
 * Safely handles API calls with try-catch and conversion to [ApiResult].
 *
 * @param errorParser The parser to use for converting exceptions
 * @param call The API call to execute
 * @return [ApiResult] containing the response data or error
 */
suspend fun <T> safeApiCall(
    errorParser: ErrorParser,
    call: suspend () -> Response<T>
): ApiResult<T> {
    return try {
        val response = call()
        response.toApiResult(errorParser)
    } catch (e: Exception) {
        ApiResult.failure(errorParser.parseError(e))
    }
}

/**
 * Safely handles API calls that might return null data.
 *
 * @param errorParser The parser to use for converting exceptions
 * @param call The API call to execute
 * @return [ApiResult] containing the response data (which may be null for some successful responses) or error
 */
suspend fun <T> safeApiCallNullable(
    errorParser: ErrorParser,
    call: suspend () -> Response<T?>
): ApiResult<T?> {
    return try {
        val response = call()
        if (response.isSuccessful) {
            ApiResult.success(response.body())
        } else {
            ApiResult.failure(errorParser.parseError(response))
        }
    } catch (e: Exception) {
        ApiResult.failure(errorParser.parseError(e))
    }
}

/**
 * Combines two [ApiResult]s into one using the provided transformation function.
 *
 * @param other The second result
 * @param transform The transformation function applied to both data values
 * @return The first failure, or a success with the transformed data
 */
inline fun <T1, T2, R> ApiResult<out T1>.combine(
    other: ApiResult<out T2>,
    crossinline transform: (T1, T2) -> R
): ApiResult<R> {
    return when {
        // When both are failures, the receiver's error wins.
        this is ApiResult.Failure -> this
        other is ApiResult.Failure -> other
        this is ApiResult.Success && other is ApiResult.Success -> {
            ApiResult.success(transform(this.data, other.data))
        }
        else -> ApiResult.failure(ApiError.unknown())
    }
}

/**
 * Retries a call with exponential backoff when it fails with a retryable error.
 *
 * @param times Number of times to retry
 * @param initialDelayMillis Initial delay in milliseconds before first retry
 * @param maxDelayMillis Maximum delay in milliseconds between retries
 * @param factor Factor to multiply delay by after each retry
 * @param block Suspending block that performs the call
 */
suspend fun <T> retryOnFailure(
    times: Int = 3,
    initialDelayMillis: Long = 1000,
    maxDelayMillis: Long = 10000,
    factor: Double = 2.0,
    block: suspend () -> ApiResult<T>
): ApiResult<T> {
    var currentDelay = initialDelayMillis
    // Total calls equal times, not retries: times = 3 makes three calls with 1000 ms and 2000 ms
    // waits between them. With times of 1 or less this loop does not run and block is called once.
    repeat(times - 1) {
        val result = block()
        if (result.isSuccess()) {
            return result
        }
        
        // A result that is neither a success nor a Failure has no error, so it is returned without
        // retrying.
        val error = (result as? ApiResult.Failure)?.error
        if (error == null || !error.isRetryable()) {
            return result
        }
        
        delay(currentDelay)
        // The wait grows by factor and stops at maxDelayMillis: with the defaults 1000, 2000,
        // 4000, 8000, then 10000 from then on.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
    }
    
    // Last attempt - return whatever we get
    return block()
}

/**
 * Extension function to convert String to a text/plain RequestBody for Retrofit
 */
fun String.toRequestBody(): RequestBody {
    // Passing a media type selects OkHttp's overload, not this function.
    return toRequestBody("text/plain".toMediaTypeOrNull())
}
