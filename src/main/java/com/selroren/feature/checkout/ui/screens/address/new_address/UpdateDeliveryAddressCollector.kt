package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDeliveryAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel,
    private val addressId: String,
) : FlowCollector<UIState<DeliveryAddressRepoModel>> {
    override suspend fun emit(value: UIState<DeliveryAddressRepoModel>) {
        viewModel._actionState.emit(value)
        if (value is UIState.Success<*>) {
            // When the value is "both", a successful delivery update goes on to update billing
            // with the same addressId instead of refreshing checkout data.
            if (viewModel.isBothAddress == "both") {
                viewModel.updateBillingAddress(addressId)
            } else {
                viewModel.updateCheckoutData()
            }
        }
    }
}
