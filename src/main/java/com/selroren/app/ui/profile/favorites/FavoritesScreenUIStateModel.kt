package com.selroren.app.ui.profile.favorites

import com.selroren.app.data.product.FavoriteData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData

/**
 * Every field has a default, so it can be built without arguments; anyProductsInYourCart starts
 * null, a third state distinct from false.
 */
data class FavoritesScreenUIStateModel(
    val favorites: List<FavoriteData> = emptyList(),
    val isLoading: Boolean = false,
    val isPaginationLoading: Boolean = false,
    val addedCartProductImage: String = "",
    val loadUI: Boolean = true,
    val currentPage: Int = 0,
    val canLoadMore: Boolean = false,
    val sizeOptions: List<ProductSizeData> = emptyList(),
    val showDrawer: Boolean = false,
    val addedCollectionPopup: FavoriteData? = null,
    val anyProductsInYourCart: Boolean? = null,
    val quickBuyType: QUICK_BUY_TYPE? = null,
)
