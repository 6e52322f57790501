/*
 * Models the states of a product listing screen as a sealed hierarchy: Loading, Empty, Error, or
 * Success carrying data, an optional route, subcategories and page detail.
 */
package com.selroren.core.ui.base

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingPageDetail

sealed class PlpUIState<T> {
    /**
     * Each state instance starts with null here, so nothing is carried over to a new state unless
     * the caller copies it.
     */
    var lastSuccess: Success<T>? = null

    class Loading<T> : PlpUIState<T>()
    data class Success<T>(
        val data : T?,
        var uiRoute : UIRoute? = null,
        var subCategories: List<SearchProductResponse.SubCategory>? = null,
        val pageDetail: ProductListingPageDetail? = null

    ) : PlpUIState<T>() {
        data class UIRoute(var route: String, var data: Any?= null)
    }

    data class Error<T> (val exception: Throwable) : PlpUIState<T>()
    class Empty<T> : PlpUIState<T>()
}
