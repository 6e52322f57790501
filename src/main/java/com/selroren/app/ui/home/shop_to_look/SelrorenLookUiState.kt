/*
 * Holds one snapshot of the look screen state: the loaded looks, an optional detail, an error
 * text, separate loading flags and the paging position.
 */
package com.selroren.app.ui.home.shop_to_look

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.ShopToLookDetailResponse

/**
 * With the defaults, nothing is loaded, no error is set, pagination is 0 and hasNewPage starts
 * true.
 */
data class SelrorenLookUiState(
    val allLooks: List<CMSShopToLookSliderComponent> = emptyList(),
    val detail: ShopToLookDetailResponse? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isPaginationLoading: Boolean = false,
    val isDetailLoading: Boolean = false,
    val pagination: Int = 0,
    val hasNewPage: Boolean = true
)
