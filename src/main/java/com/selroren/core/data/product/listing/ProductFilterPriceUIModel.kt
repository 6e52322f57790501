/*
 * Holds optional price bounds; toString joins them with a hyphen, so min 10 with no max gives
 * "10-null".
 */
package com.selroren.core.data.product.listing

data class ProductFilterPriceUIModel(
    var minPrice: Int? = null,
    var maxPrice: Int? = null
) {
    override fun toString(): String {
        return "$minPrice-$maxPrice"
    }
}
