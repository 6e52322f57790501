/*
 * Defines a closed set of payment-screen events as subtypes of one sealed class, so a `when` over
 * them can be exhaustive without an else branch. Each data object carries no payload, and each
 * data class carries exactly one value. Data objects compare equal only to themselves, while data
 * classes compare equal when their single value is equal.
 */
package com.selroren.feature.checkout.ui.screens.payment

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.core.data.ui_model.checkout.masterpass.VERIFY_USER_TYPE

/**
 * Adding a subtype breaks every exhaustive `when` over this class until that `when` handles the
 * new case.
 */
sealed class CheckoutPaymentUIState {
    data class SelectCreditCard(val masterPassCard: MasterPassCard) : CheckoutPaymentUIState()
    /**
     * The count is nullable, so a handler must cover null as well as a number.
     */
    data class SetInstallmentCount(val installmentCount: Int?) : CheckoutPaymentUIState()
    data class UpdatePaymentProvider(val provider: PAYMENT_PROVIDER) : CheckoutPaymentUIState()
    data class UpdateSecure3DState(val value: Boolean) : CheckoutPaymentUIState()
    data class UpdateLoadingState(val value: Boolean) : CheckoutPaymentUIState()
    data object UpdateSelectDefaultCardIfNoneSelected : CheckoutPaymentUIState()
    /**
     * Unlike the other flag events, which take a plain Boolean, this one takes a nullable Boolean,
     * so it has three possible values: true, false and null.
     */
    data class MasterPassEnabled(val enable: Boolean?) : CheckoutPaymentUIState()
    data object StartedMasterPassNewCreditCard : CheckoutPaymentUIState()
    data object StartedNewCreditCard : CheckoutPaymentUIState()
    data object ResetOpenPaymentScreenValue : CheckoutPaymentUIState()
    data class RemoveCreditCard(val masterPassCard: MasterPassCard) : CheckoutPaymentUIState()
    /**
     * The card number and the CVV each have two events: one with the raw String text, and one with
     * the MasterPassEditText field itself.
     */
    data class SetCreditCardNoText(val cardNumberText: String) : CheckoutPaymentUIState()
    data class SetCreditCardCVVText(val cvvText: String) : CheckoutPaymentUIState()
    data class SetCreditCardNo(val masterPassEditText: MasterPassEditText) : CheckoutPaymentUIState()
    data class SetCreditCardCVV(val masterPassEditText: MasterPassEditText) : CheckoutPaymentUIState()
    data class SetCreditCardExpirationDate(val expirationDate: String) : CheckoutPaymentUIState()
    data class SetCreditCardOwnerName(val ownerName: String) : CheckoutPaymentUIState()
    data object HideLoadingContent : CheckoutPaymentUIState()
    data class SetCreditCardRecordName(val recordName: String) : CheckoutPaymentUIState()
    data object StartPayment : CheckoutPaymentUIState()

    data class OpenPopup(val paymentPopupType: PaymentPopupType) : CheckoutPaymentUIState()
    data object ClosePopup : CheckoutPaymentUIState()
    data object FetchCardPointInfo : CheckoutPaymentUIState()
    data class ToggleUseCardPoint(val useCardPoint: Boolean) : CheckoutPaymentUIState()
    data class HepsiPaySuccessOrder(val orderNo: String) : CheckoutPaymentUIState()
    /**
     * The message may be null, so a handler that shows it needs a fallback.
     */
    data class ServiceErrorPopup(val message: String?) : CheckoutPaymentUIState()
    data object HideServiceErrorPopUp : CheckoutPaymentUIState()
    data object HideInternalErrorPopUp : CheckoutPaymentUIState()

    data object DismissWorldPayOrYapiKrediDownloadPopup : CheckoutPaymentUIState()
    data object CloseMasterPassLinkToCart : CheckoutPaymentUIState()

    data object HideCreditCardsScreenCompleted : CheckoutPaymentUIState()
    /**
     * A null payment mode is allowed here.
     */
    data class UpdateSelectPaymentMode(val paymentMode: PaymentModesData.PaymentModeType?) : CheckoutPaymentUIState()
    data class UpdateOtpScreenState(val value: Boolean) : CheckoutPaymentUIState()
    data object OpenedNewCreditCard : CheckoutPaymentUIState()

    data object ResetOtpSuccessState : CheckoutPaymentUIState()
    data class PaymentVerifyUser(val verifyUserType: VERIFY_USER_TYPE) : CheckoutPaymentUIState()
    data class OnConsentCheckBoxClick(val value: Boolean) : CheckoutPaymentUIState()

    data class SetPaymentIs3DSecure(val is3dSecure: Boolean) : CheckoutPaymentUIState()

    data object ResetMasterPassUserStatus : CheckoutPaymentUIState()
    data object ResetMasterPassVerifyStatus : CheckoutPaymentUIState()

}
