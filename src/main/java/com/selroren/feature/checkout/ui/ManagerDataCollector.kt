/*
 * Copies each checkout model from the manager into the UI state and derives the delivery and
 * payment selections from it.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class ManagerDataCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<CheckoutUIModel> {
    override suspend fun emit(value: CheckoutUIModel) {
        // selectedDeliveryPoint is true when the delivery and billing ids match, including when
        // both are null.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedCartData = value,
            selectedDeliveryPoint = value.deliveryAddressData?.id == value.billingAddressData?.id,
            checkoutDeliveryType = if (value.isClickAndCollect) CheckoutDeliveryType.PICK_UP_BY_STORE else CheckoutDeliveryType.DEFAULT_DELIVERY,
            paymentType = value.paymentModeData?.getFindPaymentModeTypeByCode(value.selectedPaymentMode?.code),
        )
    }

}
