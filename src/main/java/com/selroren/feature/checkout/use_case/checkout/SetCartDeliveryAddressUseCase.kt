/*
 * Sets the cart's delivery address by id, emitting Loading and then either an Error with the
 * failure's display message or a Success without data.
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

class SetCartDeliveryAddressUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(addressId: String): Flow<UIState<*>> = flow {        emit(UIState.Loading())

        // If the repository throws instead of returning a Failure, the flow ends with that
        // exception after Loading.
        val result = repository.cartDeliveryAddresses(addressId)

        emit(when (result) {            is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
            is ApiResult.Success -> UIState.Success(null)
        })
    }.flowOn(Dispatchers.IO)
}
