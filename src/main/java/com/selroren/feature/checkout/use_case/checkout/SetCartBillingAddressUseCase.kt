/*
 * Sets the cart's billing address by id and reports progress as a flow: first Loading, then one
 * Error or a Success without data.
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

class SetCartBillingAddressUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    /**
     * The id goes to the repository unchanged, and flowOn runs the call on the IO dispatcher.
     */
    operator fun invoke(addressId: String): Flow<UIState<*>> = flow {
        emit(UIState.Loading())
        val result = repository.cartBillingAddress(addressId)
        // Success carries null, so collectors learn only that the call succeeded.
        emit(
            when (result) {
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
                is ApiResult.Success -> UIState.Success(null)
            }
        )
    }.flowOn(Dispatchers.IO)
}
