/*
 * Mutable listing-screen state: title, view type (collage by default), initial facets, price
 * filter details, last viewed sizes and a redirect code; every field has a default, so it can
 * start empty.
 */
package com.selroren.app.data.product.listing

import com.selroren.app.di.template.model.SearchProductResponse
import redirect.ActivityResultCode

data class ProductListingPageDetail(
    var title: String? = null,
    var productListingViewType: ProductListingViewType = ProductListingViewType.COLLAGE_VIEW,
    var initialFacets: List<SearchProductResponse.Facet>? = null,
    var lastSubFacetPriceCode: String? = null,
    var productFilterPriceUIModel: ProductFilterPriceUIModel? = null,
    var lastViewForProduct: List<ProductSizeData>? = null,
    var screenRedirect: ActivityResultCode? = null
)
