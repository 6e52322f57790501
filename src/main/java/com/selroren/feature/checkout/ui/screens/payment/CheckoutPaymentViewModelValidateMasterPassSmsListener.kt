/*
 * Handles the callbacks from the MasterPass transaction-validation (SMS OTP) step and maps each
 * one into the view model's _uiState and _otpState. What success does depends on proccessType.
 * REGISTER_CARD and LINK_LOGIN close the OTP screen, mark the OTP as validated and reload the card
 * list. Any other process builds a PaymentRequestData from the returned card token and calls
 * finishMasterPassPurchase. Errors stop loading, and during REGISTER_CARD they also drop the card
 * model. A further verification request is stored as paymentVerifyUser and turns OTP resend back
 * on.
 */
package com.selroren.feature.checkout.ui.screens.payment

import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.selroren.core.data.ui_model.checkout.masterpass.MASTERPASS_USER_TYPE
import com.selroren.core.data.ui_model.checkout.masterpass.PaymentVerifyUser
import com.selroren.core.data.ui_model.checkout.PaymentRequestData

internal class CheckoutPaymentViewModelValidateMasterPassSmsListener(
    private val model: CheckoutPaymentViewModel
) : ValidateTransactionListener {

    override fun onInternalError(internalError: InternalError?) {
        // An internal error marks MasterPass as CANNOT_USE_MASTERPASS. In the REGISTER_CARD
        // process it also clears creditCardUIModel, while other processes keep the current card.
        model._uiState.tryEmit(model._uiState.value.copy(
                isMasterPassUseable = MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS,
                creditCardUIModel = if (model._uiState.value.proccessType == PAYMENT_PROCCESS_TYPE.REGISTER_CARD) null
                else model._uiState.value.creditCardUIModel,
                isLoading = false
            )
        )
    }

    override fun onServiceError(serviceError: ServiceError?) {
        // The service's description goes to the OTP state's errorMsg. A null serviceError leaves
        // errorMsg null.
        model._otpState.tryEmit(model._otpState.value.copy(
                errorMsg = serviceError?.responseDesc
            )
        )
        // This is the same card rule as in onInternalError, written with the condition inverted:
        // only REGISTER_CARD clears creditCardUIModel.
        model._uiState.tryEmit(
            model._uiState.value.copy(
                creditCardUIModel = if (model._uiState.value.proccessType != PAYMENT_PROCCESS_TYPE.REGISTER_CARD) model._uiState.value.creditCardUIModel
                else null,
                isLoading = false
            )
        )
    }

    override fun onSuccess(result: ValidateTransactionResult?) {
        if (model._uiState.value.proccessType == PAYMENT_PROCCESS_TYPE.REGISTER_CARD ||
            model._uiState.value.proccessType == PAYMENT_PROCCESS_TYPE.LINK_LOGIN
        ) {
            model.updateUIEvent(CheckoutPaymentUIState.UpdateOtpScreenState(false))
            // LINK_LOGIN also records that MasterPass is now linked to the client, as
            // HAVE_MASTERPASS_AND_LINKED_TO_CLIENT.
            if (model._uiState.value.proccessType == PAYMENT_PROCCESS_TYPE.LINK_LOGIN) {
                model._uiState.tryEmit(model._uiState.value.copy(
                        isMasterPassUseable = MASTERPASS_USER_TYPE.HAVE_MASTERPASS_AND_LINKED_TO_CLIENT,
                        paymentVerifyUser = null,
                        isVerifyUserRequired = false,
                        isOtpValidated = true
                    )
                )
                model.getCreditCardLists()
            } else {
                // REGISTER_CARD assigns value directly instead of using tryEmit and also sets
                // isCardRegistered. isLoading is not changed on this path.
                model._uiState.value = model._uiState.value.copy(
                    paymentVerifyUser = null,
                    isVerifyUserRequired = false,
                    isOtpValidated = true,
                    isCardRegistered = true
                )
            }
            model.getCreditCardLists()
        } else {
            // Purchase path: is3DPaymnent defaults to true when there is no card model, and
            // token3D comes from the order number of the stored 3D token, or empty. Example: a
            // null result makes cardToken the text "null".
            model._uiState.tryEmit(model._uiState.value.copy(
                    paymentRequestData = PaymentRequestData(
                        is3DPaymnent = model._uiState.value.creditCardUIModel?.is3DSecure
                            ?: true,
                        cartId = model.getCartId() ?: "",
                        token3D = model._uiState.value.masterPassTokensData?.token3d?.orderNo
                            ?: "",
                        cardToken = result?.token.toString(),
                        validationToken = "",
                        cvv = "",
                        saveCard = true
                    ),
                    paymentVerifyUser = null,
                    isVerifyUserRequired = false,
                    isOtpValidated = true,
                    isLoading = false
                )
            )
            // Called only after the new paymentRequestData has been written to _uiState.
            model.finishMasterPassPurchase()
        }
    }

    override fun onVerifyUser(result: ServiceResult?) {
        // getVerifyUserType derives the next verification type from the raw ServiceResult.
        model._uiState.tryEmit(
            model._uiState.value.copy(
                paymentVerifyUser = PaymentVerifyUser(result).getVerifyUserType(),
                isLoading = false
            )
        )
        // Allows another code to be requested for this verification step.
        model._otpState.value = model._otpState.value.copy(
            resendAccess = true
        )
    }
}
