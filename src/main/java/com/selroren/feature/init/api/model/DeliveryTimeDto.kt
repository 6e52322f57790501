/*
 * Gson model holding an estimated delivery window as two unparsed strings; either bound may be
 * null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class DeliveryTimeDto(

    @SerializedName("estimatedDeliveryEndDate")
    val estimatedDeliveryEndDate: String? = null,

    @SerializedName("estimatedDeliveryStartDate")
    val estimatedDeliveryStartDate: String? = null
)
