/*
 * Holds the nullable list of saved addresses, each using the shared address model.
 */
package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.AddressResponse

import java.util.ArrayList

data class MeAddressResponse(
    @SerializedName("addresses")
    val addresses: ArrayList<AddressResponse>?
)
