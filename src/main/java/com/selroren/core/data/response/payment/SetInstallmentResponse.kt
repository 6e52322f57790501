/*
 * Gson model of the set-installment reply: a success flag and an additionalParams string.
 */
package com.selroren.core.data.response.payment

import com.google.gson.annotations.SerializedName

data class SetInstallmentResponse(
    @SerializedName("additionalParams")
    val additionalParams: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?
)
