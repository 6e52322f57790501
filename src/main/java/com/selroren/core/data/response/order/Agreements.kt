/*
 * Gson model for an order's two agreement texts, kept as nullable strings that stay null when
 * absent.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class Agreements(
    @field:SerializedName("distanceSalesAgreement")
    val distanceSalesAgreement: String? = null,

    @field:SerializedName("preInformationForm")
    val preInformationForm: String? = null

)
