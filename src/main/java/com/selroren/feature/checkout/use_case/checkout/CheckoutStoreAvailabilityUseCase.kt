/*
 * Wraps the checkout repository's store-availability lookup in a cold Flow. The flow emits
 * Loading, then either Success with the store data or Error carrying the failure's display
 * message, and flowOn runs the repository call on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.model.StoreResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckoutStoreAvailabilityUseCase @Inject constructor(private val repository: NewCheckoutRepository) {

    operator fun invoke(cityCode: String, townCode: String): Flow<UIState<StoreResponse>> = flow {
        emit(UIState.Loading())
        // Exactly one final state follows Loading, and because the flow is cold, each new
        // collection repeats the repository call.
        when (val result = repository.getStoresAvailabilityFromCheckout(cityCode, townCode)) {
            is ApiResult.Failure -> emit(UIState.Error(exception = Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(result.data))
        }

    }.flowOn(Dispatchers.IO)
}
