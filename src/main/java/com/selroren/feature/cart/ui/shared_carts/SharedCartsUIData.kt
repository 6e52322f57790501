package com.selroren.feature.cart.ui.shared_carts

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.response.cart.SharedCartsDetailResponse

/**
 * Defaults give the initial state: no detail, not loading, no error, drawer closed, nothing added
 * to the cart.
 */
data class SharedCartsUIData(
    val detailData: SharedCartsDetailResponse.Result? = null,
    val isLoading: Boolean = false,
    val message: String? = null,
    val isDrawerOpen: Boolean = false,
    val getSelectedProductDetail: ProductFullDetailsData? = null,
    val addToCartCompleted: Boolean = false,
    // Counts favorite changes. The products' flags change in place, so without it the new state
    // would equal the old one and not be emitted.
    val favoriteChanges: Int = 0
)
