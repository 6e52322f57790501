/*
 * Completes a purchase after payment and emits Loading, then one Success or Error, on the IO
 * dispatcher. The provider and the request's 3D flag choose which of two repository calls is made.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.core.data.response.common.SuccessData
import com.selroren.core.data.ui_model.checkout.PaymentRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MasterPassPurchaseUseCase @Inject constructor(
    val repository : NewCheckoutRepository
){
    operator fun invoke(paymentRequestData: PaymentRequestData?,paymentProvider:PAYMENT_PROVIDER): Flow<UIState<SuccessData>> = flow {
        emit(UIState.Loading())
        // The null-safe check smart-casts paymentRequestData to non-null for the first call. Every
        // other case reaches the commit call, whose action name gets a 3d suffix only when is3dPay
        // is true and whose order number falls back to empty for a null request.
        if (paymentProvider == PAYMENT_PROVIDER.CRAFTGATE && paymentRequestData?.is3dPay == true)
        when (val result = repository.masterpass3dsComplete(paymentRequestData.orderNo)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(result.data))
        }
        else
        when (val result = repository.masterPassCommitPurchase(
            "masterpasscommitpurchase${ if(paymentRequestData?.is3dPay == true) "3d" else "" }",
            paymentRequestData?.token,
            paymentRequestData?.orderNo ?: ""
        )) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(result.data))
        }

    }.flowOn(Dispatchers.IO)
}
