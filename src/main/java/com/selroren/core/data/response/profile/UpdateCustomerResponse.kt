package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Result of updateCustomer: success flag and the backend's message.
 */
data class UpdateCustomerResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
