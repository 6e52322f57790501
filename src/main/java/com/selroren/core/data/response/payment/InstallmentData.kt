/*
 * Gson model of an installment-options reply: per-bank installment plans, each with an optional
 * logo, plus success, message and type.
 */
package com.selroren.core.data.response.payment

import com.google.gson.annotations.SerializedName

data class InstallmentData(
    @SerializedName("installments")
    val installments: List<Installment>?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("type")
    val type: String?,
    val totalPrice: Double? = null
) {
    data class Installment(
        @SerializedName("bankLogo")
        val bankLogo: BankLogo?,
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("cardBrand")
        val cardBrand: String?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("mountlyAmount")
        val mountlyAmount: Double?
    ) {
        data class BankLogo(
            @SerializedName("url")
            val url: String?
        )
    }
}
