package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to createCollections; same shape as [CollectionDefaultResponse]. Both fields are
 * nullable, so a missing key leaves them null.
 */
data class CreateCollectionsResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?
)
