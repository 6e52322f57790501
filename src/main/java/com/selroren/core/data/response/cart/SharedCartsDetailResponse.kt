/*
 * Wraps a shared-cart detail reply: a success flag, an optional message, and a result holding
 * products and share text.
 */
package com.selroren.core.data.response.cart

import com.selroren.core.data.model.ProductDetailsResponse

data class SharedCartsDetailResponse(
    val type: String? = null,
    val isSuccess: Boolean? = null,
    val result: Result? = null,
    val message: String? = null
) {
    data class Result(
        var productList: List<ProductDetailsResponse.Product>? = null,
        val shareText: String? = null
    )
}
