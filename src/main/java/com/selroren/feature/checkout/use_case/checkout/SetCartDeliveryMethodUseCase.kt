/*
 * Sets the cart's delivery method from a string and reports progress as a flow: first Loading,
 * then one Error or a Success without data.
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

class SetCartDeliveryMethodUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(deliveryMethod: String): Flow<UIState<*>> = flow {        emit(UIState.Loading())
        // This runs on the IO dispatcher, and collecting the flow twice sends the request twice.
        val result = repository.cartDeliveryMethod(deliveryMethod)
        // The Throwable keeps only displayMessage and drops the rest of the failure's error.
        emit(
            when (result) {
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
                is ApiResult.Success -> UIState.Success(null)
            }
        )
    }.flowOn(Dispatchers.IO)
}
