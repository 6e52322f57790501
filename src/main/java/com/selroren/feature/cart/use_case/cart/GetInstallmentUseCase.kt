/*
 * Turns the repository's installment lookup for a cart total into a cold flow of UI states:
 * Loading, then one Success or Error. Each collection sends a new request.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.core.data.response.payment.InstallmentData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInstallmentUseCase @Inject constructor(
    private val repository: NewCartRepository
) {
    operator fun invoke(totalPrice: Double): Flow<UIState<InstallmentData>> = flow {
        emit(UIState.Loading())
        
        when (val result = repository.getInstallment(totalPrice)) {
            is ApiResult.Success -> {
                val response = result.data
                // A null isSuccess counts as failure, so a transport success whose body is not
                // flagged successful still reaches the UI as an Error.
                if (response.isSuccess == true) {
                    emit(UIState.Success(response))
                } else {
                    emit(UIState.Error(Throwable(response.message ?: "Failed to get installment data")))
                }
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
