/*
 * Holds the search screen's state as one immutable value, covering the results, the query,
 * favorites, trend widgets, category matches and a few flags. Every field has an empty or false
 * default, so creating it with no arguments gives a blank state.
 */
package com.selroren.app.ui.product.search

import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.data.product.ProductVerticalListData
import com.selroren.core.data.ui.search.SearchCategoryResultUIModel

data class SearchProductUIModel(
    val products: List<ProductListItemData> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val favoriteProducts: List<FavoriteData> = emptyList(),
    val trendWidgets: List<ProductVerticalListData> = emptyList(),
    val actionType: String = "",
    val textFieldLoaded: Boolean = false,
    val searchCategoryResults: List<SearchCategoryResultUIModel> = emptyList()
)
