/*
 * Carries a nullable success flag and message, so absent keys stay null.
 */
package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName

data class CollectionDefaultResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?
)
