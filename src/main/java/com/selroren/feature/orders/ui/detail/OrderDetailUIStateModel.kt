/*
 * Holds one immutable snapshot of the order detail screen, and every field has a default, so an
 * empty instance starts with the LOADING screen type and no error, selection or popup list.
 */
package com.selroren.feature.orders.ui.detail

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIModel

/**
 * As a data class it has copy, which can change one field and keep the rest.
 */
data class OrderDetailUIStateModel(
    val orderDetailUIModel: OrderDetailUIModel = OrderDetailUIModel(),
    val isLoading: Boolean = false,
    val screenType: OrderDetailScreenType = OrderDetailScreenType.LOADING,
    val openRateScreen: Boolean = false,
    val errorMessage: String? = null,
    val lastProductSelected: OrderDetailProductUIModel? = null,
    val showAddedCartProductPopup: List<OrderDetailProductUIModel>? = null
)
