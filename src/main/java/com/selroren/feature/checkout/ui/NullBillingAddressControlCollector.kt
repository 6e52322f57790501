/*
 * Fills in a missing billing address from each emitted checkout model. When the last loaded
 * checkout data is Success and has no billing address, it calls updateBillingAddress with a
 * delivery address id. Logged-in users get the emitted model's delivery address, and guests try
 * the guest delivery address in _uiState first.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class NullBillingAddressControlCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<CheckoutUIModel> {
    override suspend fun emit(value: CheckoutUIModel) {
        // Any other state in _checkoutData, or a billing address that is already present, makes
        // this a no-op.
        if (viewModel._checkoutData.value is UIState.Success) {
            val billingAddressData = viewModel._checkoutData.value.successData?.billingAddressData
            if (billingAddressData == null && UserAccountManager.getInstance().isLogged) {
                value.deliveryAddressData?.id?.let {
                    viewModel.updateBillingAddress(it)
                }
            } else if (billingAddressData == null && !UserAccountManager.getInstance().isLogged) {
                // Guests fall back to the delivery address when no guest address is known
                viewModel._uiState.value.guestDeliveryAddress?.id?.let {
                    viewModel.updateBillingAddress(
                        it
                    )
                } ?: run {
                    value.deliveryAddressData?.id?.let {
                        viewModel.updateBillingAddress(it)
                    }
                }
            }
        }
    }
}
