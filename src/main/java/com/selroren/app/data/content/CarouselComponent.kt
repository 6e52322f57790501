/*
 * Holds one carousel block read by Gson: an optional title, link and product list, each left null
 * when missing.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class CarouselComponent(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("urlLink")
    val urlLink: String? = null,
    @SerializedName("products")
    val products: List<ProductsItem>? = null,
)
