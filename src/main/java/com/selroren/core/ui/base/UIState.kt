/*
 * Generic screen state whose covariant type lets UIState<Sub> stand in for UIState<Super>. The
 * accessors read payload or exception without a when-branch.
 */
package com.selroren.core.ui.base

import com.selroren.core.network.model.ApiError

sealed class UIState<out T> {
    class Loading<out T> : UIState<T>()
    data class Success<out T>(val data : T?) : UIState<T>()

    data class Error<out T>(
        val exception: Throwable? = null,
        val errors: List<ApiError.ParsedError>? = null
    ) : UIState<T>() {
        /**
         * Puts one message per line, with null messages as empty lines, and is empty when errors
         * is null.
         */
        val errorMessages: String
            get() = errors?.joinToString("\n") {
                it.message.orEmpty()
            }.orEmpty()
    }
    class Empty<out T> : UIState<T>()

    /**
     * Returns null both for non-Success states and for a Success holding null data.
     */
    val successData: T?
        get() = (this as? Success
            ?: return null).data

    val errorData: Throwable?
        get() = (this as? Error
            ?: return null).exception
}
