/*
 * Wraps the discount-alert product list and reuses the product type from product details; the list
 * may be null.
 */
package com.selroren.core.data.response.product

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductDetailsResponse

import java.util.ArrayList

data class MeDiscountAlertProductsResponse(
    @SerializedName("productList")
    val productList: ArrayList<ProductDetailsResponse.Product>?
)
