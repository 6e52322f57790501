/*
 * Title and message pair, read from JSON keys that match the property names since no
 * @SerializedName is set.
 */
package com.selroren.core.data.response.order

data class SplitDeliveryMessage(

    val message: String? = null,

    val title: String? = null
)
