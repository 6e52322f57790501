package com.selroren.core.data.ui_model.combine

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.ProductDetailsResponse

/**
 * A product card in the combine, shop-the-look and order-success lists.
 *
 * productIdUnique is the product code with a random suffix, so the same product can sit twice in
 * one list; productId is the id used to open the product page and for favorites. Prices are
 * formatted strings: price is the current one, previousPrice the struck-through one, oldPrice the
 * original one shown only when above previousPrice.
 */
data class ProductUIModel(
    val productIdUnique: String,
    val productId: String,
    val image: String,
    val name: String,
    val price: String,
    val previousPrice: String? = null,
    val oldPrice: String? = null,
    val discountRate: String? = null,
    var isFavorite: Boolean = false,
    var collectionId: String? = null,
    /** Size variants, loaded on demand from the product details. */
    val variants: List<ProductDetailsResponse.VariantOption>? = null,
    val fullDetails: ProductFullDetailsData? = null,
    /** The size picked in the drawer. */
    val selectedVariant: ProductDetailsResponse.VariantOption? = null,
    /** The size confirmed for adding to the cart. */
    val selectedVariantForAdding: ProductDetailsResponse.VariantOption? = null,
    /** Back-view image for the bikini combine; the front view is [image]. */
    val backImageProductCdn: String? = null
) {
    val imageProductCdn: String
        get() = image

    val productFullDetailsData: ProductFullDetailsData?
        get() = fullDetails

    val allVariants: List<ProductDetailsResponse.VariantOption>?
        get() = variants

    val completedSelectedVariant: ProductDetailsResponse.VariantOption?
        get() = selectedVariantForAdding
}
