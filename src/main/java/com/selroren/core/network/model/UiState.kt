package com.selroren.core.network.model

/** State of a screen that loads data. */
sealed class UiState<out T> {

    /** Initial state — nothing has been fetched yet. */
    data object Idle : UiState<Nothing>()

    /** Loading state — initial load or refresh. */
    data object Loading : UiState<Nothing>()

    /** Content is available. */
    data class Content<T>(val data: T) : UiState<T>()

    /** Loading succeeded but the result is empty. */
    data object Empty : UiState<Nothing>()

    /** Loading failed. */
    data class Error(
        val message: String,
        val errorType: String? = null,
        val isRetryable: Boolean = false,
        val cause: ApiError? = null,
    ) : UiState<Nothing>()

    /**
     * Idle and Empty return false for all three checks.
     */
    val isLoading: Boolean get() = this is Loading
    val hasContent: Boolean get() = this is Content
    val hasError: Boolean get() = this is Error

    /**
     * Returns null for every state other than Content.
     */
    fun contentOrNull(): T? = (this as? Content)?.data
    fun errorOrNull(): Error? = this as? Error

    // ── Convenience factories ──

    companion object {
        fun <T> content(data: T): UiState<T> = Content(data)

        /**
         * Leaves errorType and cause null, unlike the ApiError overload.
         */
        fun error(message: String, isRetryable: Boolean = false): UiState<Nothing> =
            Error(message = message, isRetryable = isRetryable)

        /**
         * Keeps the whole ApiError as cause, so more than the message stays available.
         */
        fun error(apiError: ApiError): UiState<Nothing> = Error(
            message = apiError.displayMessage,
            errorType = apiError.errorType,
            isRetryable = apiError.isRetryable,
            cause = apiError,
        )

        /**
         * Only Collection is checked, so an empty Map, array or String still becomes Content.
         */
        fun <T> fromApiResult(result: ApiResult<T>): UiState<T> = when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // Null data and empty collections both count as empty
                if (data != null && !(data is Collection<*> && data.isEmpty())) Content(data) else Empty
            }
            is ApiResult.Failure -> error(result.error)
        }
    }
}

// ── Extension functions ──

fun <T> ApiResult<T>.toUiState(): UiState<T> = UiState.fromApiResult(this)
