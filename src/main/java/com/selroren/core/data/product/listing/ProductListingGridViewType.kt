/*
 * Lists the two layout modes a product listing grid can take.
 */
package com.selroren.core.data.product.listing

enum class ProductListingGridViewType {
    DIVIDED,
    WHOLE_AREA
}
