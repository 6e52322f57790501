package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.response.order.Pagination

/**
 * One page of the user's favorites (me/favorites). A null productList means the page was not
 * fetched, which is distinct from an empty list.
 */
data class MeFavoritesModel(
    @SerializedName("productList")
    val productList: List<ProductDetailsResponse.Product?>?,
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
