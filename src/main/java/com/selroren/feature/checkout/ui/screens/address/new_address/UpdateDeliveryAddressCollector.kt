package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDeliveryAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel,
    private val addressId: String,
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        viewModel._actionState.emit(value)
        if (value is UIState.Success<*>) {
            // When the value is "1", a successful delivery update goes on to update billing
            // with the same addressId instead of refreshing checkout data.
            if (viewModel.isBothAddress == "1") {
                viewModel.updateBillingAddress(addressId)
            } else {
                viewModel.updateCheckoutData()
            }
        }
    }
}
