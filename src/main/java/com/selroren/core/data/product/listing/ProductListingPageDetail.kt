/*
 * Groups the state of a product listing page: title, layout, search facets, price filters,
 * per-size product data, redirect and campaign media.
 */
package com.selroren.core.data.product.listing

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.routes.ScreenRedirect

/**
 * Every field but the layout defaults to null; campaignMedia and the last price model are val, the
 * rest mutable.
 */
data class ProductListingPageDetail(
    var title: String? = null,
    var productListingViewType: ProductListingViewType = ProductListingViewType.COLLAGE_VIEW,
    var initialFacets: List<SearchProductResponse.Facet>? = null,
    var lastSubFacetPriceCode: String? = null,
    var productFilterPriceUIModel: ProductFilterPriceUIModel? = null,
    var lastViewForProduct: List<ProductSizeData>? = null,
    var screenRedirect: ScreenRedirect? = null,
    val campaignMedia: SearchProductResponse.CampaignMedia? = null,
    val productFilterPriceIWillDetermineModel: PriceRangeIWillDetermineModel? = null
)
