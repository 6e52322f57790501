/*
 * Turns the body of a successful ApiResult into Kotlin objects with one shared Gson instance. Both
 * extensions return null on a Failure and on any exception while reading or parsing, so callers
 * cannot tell an error response from a malformed body. mapTo decodes a single object, and
 * mapToArrayList decodes a JSON array.
 */
package com.selroren.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selroren.core.network.model.ApiResult
import okhttp3.ResponseBody

/**
 * Extension functions for parsing API responses
 */
@PublishedApi
internal val gson = Gson()

inline fun <reified T> ApiResult<ResponseBody>.mapTo(): T? {
    return when (this) {
        is ApiResult.Success -> {
            try {
                // string() reads the whole body and consumes it, so a second mapping call on the
                // same result throws inside the try and returns null.
                val jsonString = data.string()
                gson.fromJson(jsonString, T::class.java)
            } catch (e: Exception) {
                null
            }
        }
        is ApiResult.Failure -> null
    }
}

inline fun <reified T> ApiResult<ResponseBody>.mapToArrayList(): ArrayList<T>? {
    return when (this) {
        is ApiResult.Success -> {
            try {
                val jsonString = data.string()
                // Because the function is inline and T is reified, this anonymous TypeToken
                // captures the real element type, so Gson builds T elements rather than generic
                // maps.
                val type = object : TypeToken<java.util.ArrayList<T>>() {}.type
                gson.fromJson<java.util.ArrayList<T>>(jsonString, type)
            } catch (e: Exception) {
                null
            }
        }
        is ApiResult.Failure -> null
    }
}

/** The shared parser above, for callers that read a raw body themselves. */
@JvmName("sharedGson")
fun getGson(): Gson = gson
