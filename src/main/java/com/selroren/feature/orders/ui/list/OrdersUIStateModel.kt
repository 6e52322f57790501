/*
 * Immutable state of the orders list screen, whose defaults describe a screen still loading, with
 * no selected order, drawer items, popup products or error message.
 */
package com.selroren.feature.orders.ui.list

import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.core.data.ui_model.orders.OrdersUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.ProductDrawerUIModel

data class OrdersUIStateModel(
    val ordersUIModel: OrdersUIModel = OrdersUIModel(),
    val isLoading: Boolean = true,
    val repeatOrderForDrawer: OrdersItemUIModel? = null,
    val lastProductsDrawerItems: List<ModalDrawerUIModel>? = null,
    val lastProductSelected: ProductDrawerUIModel? = null,
    val showAddedCartProductPopup: List<ProductDrawerUIModel>? = null,
    val errorMessage: String? = null,
)
