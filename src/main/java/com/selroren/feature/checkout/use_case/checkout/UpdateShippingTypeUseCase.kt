/*
 * Updates the cart's shipping type through the checkout repository and returns the response as a
 * Flow of UI states that runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Shipping type güncellemek için Use Case
 */
class UpdateShippingTypeUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(
        shippingType: String
    ): Flow<UIState<JustIsSuccessResponse>> = flow {
        emit(UIState.Loading())

        val result = repository.updateShippingType(shippingType)
        val uiState = when (result) {
            is ApiResult.Success -> UIState.Success(result.data)
            is ApiResult.Failure -> {
                // A failure keeps only the error's display message, wrapped in a new Throwable, so
                // the collector does not receive the original error object.
                UIState.Error(Throwable(result.error.displayMessage))
            }
        }
        emit(uiState)
    }.flowOn(Dispatchers.IO)
}
