/*
 * Holds the single nullable flag saying whether a product review is available.
 */
package com.selroren.core.data.response.product

import com.google.gson.annotations.SerializedName

data class IsProductReviewedResponse(
    @SerializedName("availableReview")
    val availableReview: Boolean? = null
)
