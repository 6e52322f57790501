/*
 * Holds the checkout screen's state as one data class: cart initialisation data, addresses,
 * products, delivery and payment choices, contracts and price totals. Every field has a default,
 * so an empty instance can exist before any data loads. Its one method turns the product list into
 * basket-tracking entries.
 */
package com.selroren.core.data.ui_model.checkout

import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.payment.PaymentOptionData
import com.selroren.app.data.product.ProductInCartData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.app.di.network.Constants
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.response.cart.CartInitResponse

/**
 * Because this is a data class, copy() is shallow, so copies share the same products and
 * storePaymentOptionsList instances and a mutation through one copy shows in the others.
 */
data class CheckoutUIModel(
    val mainData: CartInitResponse = CartInitResponse(),
    val deliveryAddressData: AddressData? = null,
    val billingAddressData: AddressData? = null,
    val products: MutableList<ProductListItemData> = mutableListOf(),
    val deliveryStore: ChooseCheckoutStoreUIModel? = null,
    val selectedDeliveryModes: String = "",
    val storePaymentOptionsList: MutableList<PaymentOptionData> = mutableListOf(),
    val paymentModeData: PaymentModesData? = null,
    val selectedPaymentMode: CartResponse.Cart.PaymentMode? = null,
    val isCashOnDelivery: Boolean = false,
    val isCreditCardView: Boolean = false,
    val distanceSalesAgreement: CartInitResponse.Contract? = null,
    val paymentProvider: PAYMENT_PROVIDER = Constants.SERVICE.PAYMENT.DEFAULT_PAYMENT_PROVIDER,
    val preInformationForm: CartInitResponse.Contract? = null,
    val isMasterPassEnabled: Boolean = false,
    val isClickAndCollect: Boolean = false,
    val orderReferenceNumber: String = "",
    val couponCode: String = "",
    val totalPrice: Double = 0.0,
    val cargoFee: Double = 0.0,
    val ccDeliveryMessage: String? = null
) {
    /**
     * Builds a fresh ArrayList from products in the same order, so an empty products list gives an
     * empty result.
     */
    fun trackToBasketList(): ArrayList<ProductInCartData> = ArrayList(products.map {
        // Each product is paired with an empty string as the second argument.
        ProductInCartData(
            it,
            ""
        )
    })
}
