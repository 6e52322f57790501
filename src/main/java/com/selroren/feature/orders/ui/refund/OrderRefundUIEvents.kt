/*
 * Defines the closed set of actions the refund screen can report. Each case carries only the data
 * its action needs, so a handler can match every case exhaustively with a when expression.
 */
package com.selroren.feature.orders.ui.refund

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class OrderRefundUIEvents {
    data class UpdateProductList(val product: OrderDetailProductUIModel) : OrderRefundUIEvents()

    /**
     * Cases without data are objects, so each is one shared instance.
     */
    data object OnContinueClick : OrderRefundUIEvents()

    data object ResetRefundChannel : OrderRefundUIEvents()

    data class DrawerClicked(val itemModel: ModalDrawerUIModel) : OrderRefundUIEvents()

    data class UpdateName(val name: String) : OrderRefundUIEvents()

    data class UpdateSurName(val surname: String) : OrderRefundUIEvents()

    data class UpdateIBAN(val iban: String) : OrderRefundUIEvents()

    /**
     * Carries a title and a product code, where DrawerClicked carries a drawer item model.
     */
    data class OpenDrawerForRefundReason(
        val title: String,
        val productCode: String,
    ) : OrderRefundUIEvents()
}
