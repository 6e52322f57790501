/*
 * Adds a delivery address to the cart through the checkout repository and reports progress as a
 * flow: a loading state first, then either a success with no payload or an error carrying the
 * failure's display message.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.request.RequestAdressData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddCartDeliveryAddressUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    /**
     * Nothing runs until the flow is collected, and flowOn runs the repository call on the IO
     * dispatcher while values still reach the collector in its own context.
     */
    operator fun invoke(request: RequestAdressData): Flow<UIState<*>> = flow {
        emit(UIState.Loading())
        emit(
            when (val result = repository.cartDeliveryAddressesAdd(request)) {
                is ApiResult.Success -> UIState.Success(null)
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
            }
        )
    }.flowOn(Dispatchers.IO)
}
