/*
 * Holds the refund screen's state as one immutable snapshot. Every field has a default, so an
 * empty instance is valid and changes are made with copy.
 */
package com.selroren.feature.orders.ui.refund

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIModel
import com.selroren.feature.init.data.ui.RefundDrawerUIModel

/**
 * Name, surname and IBAN each sit beside a separate nullable error string, and all six start as
 * null.
 */
data class OrderRefundUIStateModel(
    val orderDetailUIModel: OrderDetailUIModel? = null,
    val products: List<OrderDetailProductUIModel> = emptyList(),
    val isLoading: Boolean = false,
    val name: String? = null,
    val nameError: String? = null,
    val surname: String? = null,
    val surnameError: String? = null,
    val iban: String? = null,
    val ibanError: String? = null,
    val refundReasons: List<OrderRefundReason> = emptyList(),
    val drawerItems: List<RefundDrawerUIModel> = emptyList(),
    val drawerTitle: String = "",
)
