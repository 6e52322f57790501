/*
 * Result of a store stock search: an optional message and the matching stores.
 */
package com.selroren.core.data.ui_model

data class SearchStockStoresUIModel(
    val message: String? = null,
    val stores: List<SearchStockStoresUIModelItem>
)
