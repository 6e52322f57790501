package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Result of adding a product to a cart: the cart entry as it stands after the add. Callers read
 * its quantity and the product's base code; entry is null when the server sends none.
 */
data class AdToCartResponse(
    @SerializedName("entry")
    val entry: CartResponse.Cart.Entry? = null
)
