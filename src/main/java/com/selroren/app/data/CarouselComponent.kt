/*
 * Carries an optional carousel title, link and product list, each defaulting to null.
 */
package com.selroren.app.data

import kk.b_2

data class CarouselComponent(
    @b_2("title")
    val title: String? = null,

    @b_2("urlLink")
    val urlLink: String? = null,

    @b_2("products")
    val products: List<ProductsItem>? = null
)
