/*
 * Defines a closed set of checkout events as one sealed hierarchy, so a `when` over
 * CheckoutStateEvents can be exhaustive without an else branch. Events without a payload are data
 * objects, while events that carry values are data classes whose fields hold all of that event's
 * input.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.data.payment.PaymentModesData
import com.selroren.core.data.ui_model.checkout.CheckoutPaymentUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel

/**
 * Only subclasses declared in this sealed class's module and package can extend it, so adding one
 * makes every exhaustive `when` over it fail to compile until the new case is handled.
 */
sealed class CheckoutStateEvents {
    data class RefreshCheckoutInitial(val screenType: ScreenType) : CheckoutStateEvents()

    data object GetCheckoutInitial : CheckoutStateEvents()

    data object OpenCheckoutOrderSuccess : CheckoutStateEvents()

    data object StartPayment : CheckoutStateEvents()
    data object HepsiPayFrameInit : CheckoutStateEvents()
    data class Update3DSecure(val is3DSecure: Boolean) : CheckoutStateEvents()
    data object GetDeliveryModes : CheckoutStateEvents()
    data object ReservationUpdate : CheckoutStateEvents()
    data class UpdateShippingType(val shippingType: ShippingType) : CheckoutStateEvents()
    data class UpdateDeliveryMode(val deliveryMode: String) : CheckoutStateEvents()
    /**
     * Carries the payment type as a raw String, unlike UpdatePaymentType below, which carries the
     * typed PaymentModesData.PaymentModeType.
     */
    data class UpdatePaymentTypeToString(val paymentType: String) : CheckoutStateEvents()
    data class UpdatePaymentType(val paymentType: PaymentModesData.PaymentModeType) : CheckoutStateEvents()
    /**
     * All three values travel in one event; as a data class, two instances with equal value,
     * sendRequest and addressId compare equal.
     */
    data class UpdateBillingBoxCheckedState(val value: Boolean, val sendRequest: Boolean, val addressId: String): CheckoutStateEvents()

    data class UpdatePaymentUIModel(val checkoutPaymentUIModel: CheckoutPaymentUIModel) :
        CheckoutStateEvents()

    data class SelectedInstallment(val selectedInstallment: GetInstallmentUIModel.Installment) :
        CheckoutStateEvents()

    data object CheckoutSuccessSendTracking : CheckoutStateEvents()
    data object GetIsCCEnabled : CheckoutStateEvents()

    // Billing address events
    data object BillingAddressControl : CheckoutStateEvents()

    // Pay at door events
    data class UpdatePayAtDoorPhoneNumber(val phoneNumber: String) :
        CheckoutStateEvents()

    // Delivery screen events
    data class ChangeDeliveryType(val deliveryType: CheckoutDeliveryType) : CheckoutStateEvents()
    data class UpdateDeliveryPersonName(val name: String) : CheckoutStateEvents()
    data class UpdateDeliveryPersonSurname(val surname: String) :
        CheckoutStateEvents()

    data object ContinueToPaymentFromDelivery : CheckoutStateEvents()

    data object CheckoutStepPaymentScreen : CheckoutStateEvents()

    // OTP validation events
    data object DismissPayAtDoorOtpErrorPopup : CheckoutStateEvents()
    /**
     * Bundles the entered otp with the phone number, so one event carries both inputs.
     */
    data class PayAtDoorOtpValidate(val otp: String, val phoneNumber: String) :
        CheckoutStateEvents()

    data class UpdateOtpScreenState(val value: Boolean) : CheckoutStateEvents()

    data object ConsumeDeliveryNavigation : CheckoutStateEvents()

    data object ConsumeDeliveryValidationError : CheckoutStateEvents()

    data object ConsumeOtpValidationError : CheckoutStateEvents()
}
