package com.selroren.feature.checkout.ui.screens.address.choose

/**
 * Types of addresses available
 *
 * DELIVER = delivery address only
 * BILLING = bill address only
 */
enum class AddressType {
    /**
     * DELIVER is the default type in ChooseAddressUIStateModel.
     */
    DELIVER,
    BILLING
}
