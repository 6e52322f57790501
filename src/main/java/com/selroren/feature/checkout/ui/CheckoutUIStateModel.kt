/*
 * Holds the whole state of the checkout screen as one immutable value, covering addresses, the
 * delivery choice, the payment type and installments, OTP and error messages, and loading and
 * navigation flags. Every property has a default, so the no-argument constructor gives a starting
 * state. Because it is a data class, the language gives it copy and value equality, so changing
 * one field through copy produces a new state that compares unequal to the old one.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.data.payment.PaymentModesData
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.ui_model.HepsiPayUIModel
import com.selroren.core.data.ui_model.checkout.CheckoutPaymentUIModel
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel

/**
 * Nullable Booleans such as firstLoadUI, isCCEnabled and reservationUpdateSuccess start as null,
 * which keeps "not yet known" apart from false. Error strings likewise use null to mean no error,
 * while deliveryPersonName and deliveryPersonSurname start empty. The billing box starts checked,
 * deliveryType starts at DEFAULT_DELIVERY and enableSendTracking starts at NONE.
 */
data class CheckoutUIStateModel(
    val data: CheckoutUIModel = CheckoutUIModel(),
    val addresses: List<AddressData> = ArrayList(),
    val guestAddresses: List<AddressData> = ArrayList(),
    val guestDeliveryAddress: AddressData? = null,
    val loadUI: Boolean = false,
    val isBillingBoxChecked: Boolean = true,
    val deliveryType: CheckoutDeliveryType = CheckoutDeliveryType.DEFAULT_DELIVERY,
    val selectedDeliveryModeCode: String? = null,
    val deliveryPersonName: String = "",
    val deliveryPersonSurname: String = "",
    val paymentType: PaymentModesData.PaymentModeType? = null,
    val checkoutPaymentUIModel: CheckoutPaymentUIModel = CheckoutPaymentUIModel(),
    val getInstallmentsForSelectedCreditCard: GetInstallmentUIModel? = null,
    val selectedInstallment: GetInstallmentUIModel.Installment? = null,
    val openCheckoutOrderSuccess: Boolean = false,
    val showOtpScreen: Boolean = false,
    val otpValidationErrorMessage: String? = null,
    val showLoadingContent: Boolean = false,
    val firstLoadUI: Boolean? = null,
    val hepsiPayUIModel: HepsiPayUIModel? = null,
    val loading: Boolean = false,
    val isCCEnabled: Boolean? = null,
    val selectedShippingType: ShippingType? = null,
    val reservationUpdateSuccess: Boolean? = null,
    val deliveryModesUIModel: DeliveryModesUIModel? = null,
    val navigateToPaymentFromDelivery: Boolean = false,
    val showDeliveryValidationError: Boolean = false,
    val payAtDoorOtpErrorMessage: String? = null,
    val isStartPayment: Boolean = false,
    val shouldHideKeyBoard: Boolean = false,
    val placeOrderSharedFlowError: String? = null,
    val guestBillingAddress: AddressData? = null,
    val deliveryModeAndPaymentTypeUpdating: Boolean = false,
    val isInstallmentLoading: Boolean = false,
    val isNetworkError: Boolean = false,
    val otpErrorText: String? = null,
    val isStartOtpEntered: Boolean = false,
    val isStartPayAtDoorOtpEntered: Boolean = false,
    val shouldShowPayAtDoorPopUp: Boolean = false,
    val enableSendTracking: SendTracking = SendTracking.NONE,
)
