/*
 * Assigns a store code to the cart through the checkout repository and emits Loading followed by
 * one result state, running on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Store code set etmek için Use Case
 */
class SetStoreToCartUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(storeCode: String): Flow<UIState<String>> = flow {
        emit(UIState.Loading())

        val result = repository.setStoreToCart(storeCode)
        val uiState = when (result) {
            is ApiResult.Success -> {
                val cart = result.data
                // Only the delivery message is kept from the returned cart. A null message becomes
                // an empty string, so Success always carries a non-null String.
                UIState.Success(cart.ccDeliveryMessage.orEmpty())
            }
            is ApiResult.Failure -> {
                UIState.Error(Throwable(result.error.displayMessage))
            }
        }
        emit(uiState)
    }.flowOn(Dispatchers.IO)
}
