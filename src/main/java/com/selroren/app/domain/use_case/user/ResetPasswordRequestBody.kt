/*
 * Builds JSON request bodies for the password-reset calls by serializing an ordered map with one
 * shared Gson instance and wrapping it as a UTF-8 JSON OkHttp body. HTML escaping is disabled, so
 * characters such as < or & in a password are sent as they are rather than as unicode escapes.
 */
package com.selroren.app.domain.use_case.user

import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val resetPasswordMediaType = "application/json; charset=UTF-8".toMediaType()
private val resetPasswordGson = GsonBuilder().disableHtmlEscaping().create()

fun resetPasswordRequestBody(newPassword: String, passwordResetToken: String): RequestBody {
    // linkedMapOf keeps insertion order, so newPassword always comes before token in the JSON.
    val body = linkedMapOf(
        "newPassword" to newPassword,
        "token" to passwordResetToken
    )
    return resetPasswordGson.toJson(body).toRequestBody(resetPasswordMediaType)
}

fun checkTokenRequestBody(passwordResetToken: String): RequestBody {
    val body = linkedMapOf("token" to passwordResetToken)
    return resetPasswordGson.toJson(body).toRequestBody(resetPasswordMediaType)
}
