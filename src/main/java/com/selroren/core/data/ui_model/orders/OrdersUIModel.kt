/*
 * Carries loaded orders plus paging state; defaults mean page zero with a next page allowed.
 */
package com.selroren.core.data.ui_model.orders

data class OrdersUIModel(
    val orders: List<OrdersItemUIModel> = emptyList(),
    val currentPage: Int = 0,
    val canFetchNextPage: Boolean = true
)
