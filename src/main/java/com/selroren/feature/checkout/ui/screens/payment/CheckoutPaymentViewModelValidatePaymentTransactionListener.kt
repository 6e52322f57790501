/*
 * Handles the callbacks from the MasterPass 3D transaction-validation step and writes the outcome
 * into the view model's _uiState. In PURCHASE, a success builds a PaymentRequestData from the
 * returned card token, sets isMasterPassSuccess and isXMLPayment, and calls
 * finishMasterPassPurchase. In any other process, a success clears the verification fields and
 * reloads the card list. Internal errors go through masterPassErrorManager, which supplies the
 * displayed message. Service errors only stop loading. A verify-user callback sets proccessType to
 * PURCHASE, so the next success takes the purchase path.
 */
package com.selroren.feature.checkout.ui.screens.payment

import pelriren.masterpass.interfaces.ValidateTransaction3DListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransaction3DResult
import com.selroren.core.data.ui_model.checkout.PaymentRequestData
import com.selroren.core.data.ui_model.checkout.masterpass.PaymentVerifyUser
import kotlinx.coroutines.flow.update

internal class CheckoutPaymentViewModelValidatePaymentTransactionListener(
    private val model: CheckoutPaymentViewModel
) : ValidateTransaction3DListener {

    override fun onInternalError(internalError: InternalError?) {
        // Both handler lambdas do the same thing: they stop loading and store the message from
        // masterPassErrorManager in masterPassErrorMsg.
        model.masterPassErrorManager.handleError(
            internalError,
            { errorMsg ->
                model._uiState.update {
                    it.copy(
                        isLoading = false, masterPassErrorMsg = errorMsg
                    )
                }
            },
            { errorMsg ->
                model._uiState.update {
                    it.copy(
                        isLoading = false, masterPassErrorMsg = errorMsg
                    )
                }
            }
        )
    }

    override fun onServiceError(serviceError: ServiceError?) {
        // The ServiceError content is ignored, and only isLoading is cleared.
        model._uiState.tryEmit(
            model._uiState.value.copy(
                isLoading = false
            )
        )
    }

    override fun onSuccess(result: ValidateTransaction3DResult?) {
        if (model._uiState.value.proccessType == PAYMENT_PROCCESS_TYPE.PURCHASE) {
            // This has the same request shape as the SMS listener's purchase path, with cvv and
            // validationToken left empty. A null card model makes is3DPaymnent true.
            model._uiState.tryEmit(
                model._uiState.value.copy(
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
                    isLoading = false,
                    isMasterPassSuccess = true,
                    isXMLPayment = true
                )
            )
            model.finishMasterPassPurchase()
        } else {
            model._uiState.tryEmit(
                model._uiState.value.copy(
                    paymentVerifyUser = null,
                    isVerifyUserRequired = false,
                    isLoading = false
                )
            )
            // Processes other than PURCHASE refresh the saved cards instead of paying.
            model.getCreditCardLists()
        }
    }

    override fun onVerifyUser(result: ServiceResult?) {
        // Besides the verification type, this stops loading so the verification prompt can be
        // shown.
        model._uiState.tryEmit(
            model._uiState.value.copy(
                paymentVerifyUser = PaymentVerifyUser(result).getVerifyUserType(),
                proccessType = PAYMENT_PROCCESS_TYPE.PURCHASE,
                isLoading = false
            )
        )
    }
}
