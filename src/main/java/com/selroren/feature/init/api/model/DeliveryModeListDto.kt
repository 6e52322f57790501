/*
 * Gson model for the "deliveryModes" array; a missing key leaves it null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class DeliveryModeListDto(

    @SerializedName("deliveryModes")
    val deliveryModes: List<DeliveryModeDto>? = null
)
