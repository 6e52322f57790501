/*
 * Stores the selected installment count and extra installment count through the checkout
 * repository. The result comes back as a Flow that emits Loading and then exactly one Success or
 * Error.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.response.payment.SetInstallmentResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Taksit seçimi için Use Case
 */
class SetInstallmentUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(
        installmentCount: Int,
        extraInstallmentCount: Int
    ): Flow<UIState<SetInstallmentResponse>> = flow {
        emit(UIState.Loading())

        // Both counts are forwarded exactly as given, and no range check is done before the call.
        val result = repository.setInstallmentCount(installmentCount, extraInstallmentCount)
        val uiState = when (result) {
            is ApiResult.Success -> UIState.Success(result.data)
            is ApiResult.Failure -> {
                UIState.Error(Throwable(result.error.displayMessage))
            }
        }
        emit(uiState)
    }.flowOn(Dispatchers.IO)
}
