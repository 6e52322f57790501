/*
 * Success carries data, and Error extends Result<Nothing> so it fits any covariant Result type.
 */
package com.selroren.app.data.di

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
