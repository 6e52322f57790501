/*
 * Base class for repositories that turns Retrofit calls into ApiResult values. execute runs a
 * suspending call on the IO dispatcher and sends the Response to handleResponse, or a thrown
 * exception to handleException. Both failure paths record an error type with CrashlyticsUtil,
 * build an ApiError through ErrorParser and pass it to handleError, which may publish a
 * NetworkEvent on the shared bus. Subclasses supply serviceGroup.
 */
package com.selroren.core.network.util

import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BaseRepository(
    val errorParser: ErrorParser,
    val cacheManager: CacheManager,
    val networkEventBus: NetworkEventBus
) {

    abstract val serviceGroup: ServiceGroup

    fun <T> handleResponse(response: Response<T>): ApiResult<T> {
        return if (response.isSuccessful) {
            val body = response.body()
            @Suppress("UNCHECKED_CAST")
            if (body != null) {
                ApiResult.success(body)
            } else {
                // A successful response with no body, such as HTTP 204, still counts as success
                // and carries Unit in place of a value.
                ApiResult.success(Unit as T)
            }
        } else {
            val crashlyticsUtil = CrashlyticsUtil.getInstance()
            // No exception exists here, so classify gets null and the error type rests only on the
            // status code.
            crashlyticsUtil.setLastErrorType(errorParser.classify(null, response.code()))

            val error = errorParser.parseError(response)
            handleError(error)
            ApiResult.failure(error)
        }
    }

    fun handleException(exception: Exception): ApiResult<Nothing> {
        val crashlyticsUtil = CrashlyticsUtil.getInstance()
        crashlyticsUtil.setLastErrorType(errorParser.classify(exception))
        crashlyticsUtil.setServiceCriticalError(exception)

        val error = errorParser.parseError(exception)
        handleError(error)
        return ApiResult.failure(error)
    }

    /** Runs the call on the IO dispatcher and maps its response or failure to an [ApiResult]. */
    suspend fun <T> execute(call: suspend () -> Response<T>): ApiResult<T> =
        withContext(Dispatchers.IO) {
            try {
                handleResponse(call())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleException(e)
            }
        }

    fun handleError(error: ApiError) {
        // At most one event is emitted, and the maintenance check wins over the errorType checks;
        // other errors emit nothing.
        if (errorParser.isMaintenanceError(error)) {
            networkEventBus.tryEmit(NetworkEvent.MaintenanceMode(error.serverMessage))
        } else if (error.errorType == "html_error") {
            networkEventBus.tryEmit(
                NetworkEvent.UnexpectedHtmlResponse(
                    message = "Beklenmeyen sunucu yaniti alindi. Lutfen tekrar deneyin.",
                    httpCode = error.httpCode
                )
            )
        } else if (error.errorType == "ForbiddenError") {
            networkEventBus.tryEmit(
                NetworkEvent.UserVisibleError(
                    message = error.serverMessage ?: "Access denied",
                    errorType = error.errorType
                )
            )
        }
    }

    suspend fun invalidateCache(pathPattern: String) {
        cacheManager.invalidateByPath(pathPattern)
    }
}
