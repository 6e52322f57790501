package com.selroren.core.network.model

/**
 * Result of a backend call: either [Success] with the parsed body or [Failure] with an [ApiError].
 * Failure carries no type of its own, so one instance fits any ApiResult<T>.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: ApiError) : ApiResult<Nothing>()

    /** Read as a property by Kotlin callers; [isSuccess] below is the same check as a call. */
    @get:JvmName("getIsSuccess")
    val isSuccess: Boolean
        get() = this is Success

    fun isSuccess(): Boolean = this is Success

    fun getOrNull(): T? = (this as? Success)?.data

    fun errorOrNull(): ApiError? = (this as? Failure)?.error

    companion object {
        fun <T> success(data: T): ApiResult<T> = Success(data)

        fun failure(error: ApiError): ApiResult<Nothing> = Failure(error)
    }
}
