/*
 * Optional price range; toString renders it as "min-max", such as "10-50".
 */
package com.selroren.app.data.product.listing

data class ProductFilterPriceUIModel(
    var minPrice: Int? = null,
    var maxPrice: Int? = null
) {
    override fun toString(): String {
        return "$minPrice-$maxPrice"
    }
}
