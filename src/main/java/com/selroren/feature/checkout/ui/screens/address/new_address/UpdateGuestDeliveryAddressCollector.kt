/*
 * Passes every guest delivery-address update state to the action stream. After a success it drops
 * the stored guest address by its id and reloads checkout data.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.core.data.model.AddressData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateGuestDeliveryAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel,
    private val addressData: AddressData,
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        viewModel._actionState.emit(value)
        if (value is UIState.Success<*>) {
            // The removal needs a non-null id, because !! throws otherwise and checkout data is
            // not reloaded.
            AddressManagerKotlin.getInstance().removeGuestAddress(addressData.id!!)
            viewModel.updateCheckoutData()
        }
    }
}
