/*
 * Holds the whole state of the checkout payment screen in one value: the MasterPass tokens, user
 * status and saved cards, what is typed into the card form with an error string beside each field,
 * the popup and process type, loading and error messages, navigation flags, the payment provider
 * with its deeplinks, and the purchase-finish data. Fields declared with val change only by
 * building a new instance with copy(), while var fields can also be reassigned on an existing
 * instance. copy() is shallow, so a copied model shares the same creditCards list and the same
 * edit-text objects.
 */
package com.selroren.feature.checkout.ui.screens.payment

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.app.di.network.Constants
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.ui_model.checkout.CreditCardUIModel
import com.selroren.core.data.ui_model.checkout.PaymentRequestData
import com.selroren.core.data.ui_model.checkout.masterpass.MASTERPASS_USER_TYPE
import com.selroren.core.data.ui_model.checkout.masterpass.PaymentVerifyUserData
import com.selroren.feature.checkout.model.masterpass.MasterPassTokensData

/**
 * Every property has a default, so a bare constructor call gives an empty state: nullable fields
 * are null, flags are false, and expiration date, owner name and record name are empty strings.
 * paymentProvider is the only default read from Constants. Because equals and hashCode cover every
 * constructor property, reassigning a var field changes how the instance compares.
 */
data class CheckoutPaymentUIModel(
    val masterPassTokensData: MasterPassTokensData? = null,
    var requestPurchaseMasterPassToken: String? = null,
    var externalReturnUrl: String? = null,
    val masterPassUserStatus: MASTERPASS_USER_TYPE? = null,
    val masterPassEnabled: Boolean? = null,
    val paymentVerifyUser: PaymentVerifyUserData? = null,
    val creditCards: ArrayList<MasterPassCard>? = null,
    val selectedCreditCard: MasterPassCard? = null,
    val proccessType: PAYMENT_PROCCESS_TYPE? = null,
    val paymentPopupType: PaymentPopupType? = null,
    var cardNumber: MasterPassEditText? = null,
    var cardNumberText: String? = null,
    var cardNumberError: String? = null,
    var cardExpirationDate: String = "",
    var cardExpirationDateError: String? = null,
    var cardCVV: MasterPassEditText? = null,
    var cardCVVText: String? = null,
    var cardCvvError: String? = null,
    var cardOwnerName: String = "",
    var cardOwnerNameError: String? = null,
    var cardRecordName: String = "",
    var cardAliasError: String? = null,
    val creditCardUIModel: CreditCardUIModel? = null,
    var paymentRequestData: PaymentRequestData? = null,
    val selectedPaymentMode: PaymentModesData.PaymentModeType? = null,
    var showOtpScreen: Boolean = false,
    val otpSuccess: Boolean = false,
    var hideCreditCardsScreen: Boolean = false,
    val isClosed3DSecure: Boolean = false,

    val isLoading: Boolean = false,
    val showLoadingContent: Boolean = false,
    val internalErrorMessage: String? = null,
    val serviceErrorMessage: String? = null,
    val isConsentCheckBoxAccepted: Boolean = false,
    val openCheckoutOrderSuccess: Boolean = false,
    val openPaymentScreen: Boolean = false,
    val paymentProvider: PAYMENT_PROVIDER = Constants.SERVICE.PAYMENT.DEFAULT_PAYMENT_PROVIDER,
    val worldMobileDeeplink: String? = null,
    val mobileBankingDeeplink: String? = null,
    val showWorldPayOrYapiKrediDownloadPopup: Boolean = false,
    val isCardPointLoading: Boolean = false,
    val masterpassPurchaseStatus: Boolean? = null,
    val generatedMasterPassToken: String? = null,
    val finishPurchaseData: FinishMexPaymentRequestData? = null,
    val isSuccess: Boolean = false
)
