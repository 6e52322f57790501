/*
 * Adds several entries in one request for the signed-in user and wraps the call in a cold Flow for
 * the UI. It first emits Loading, then asks OrdersRepository to add the entries using the current
 * user id and cart id. Its last emission is a Success with the response or an Error built from the
 * server message.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.response.cart.AddMultipleEntriesResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddMultipleEntriesUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {
    operator fun invoke(
        requestData: List<AddMultipleEntriesRequestData>
    ): Flow<UIState<AddMultipleEntriesResponse>> = flow {
        emit(UIState.Loading())
        // The user id and cart id are read inside the flow, so they reflect the account at
        // collection time, not when invoke was called.
        val userID = UserAccountManager.getId()
        val cartID = UserAccountManager.getCartId()
        when (val result =
            orderRepository.addMultipleEntriesRequest(userID, cartID, requestData)) {
            is ApiResult.Success -> {
                emit(UIState.Success(result.data))
            }

            is ApiResult.Failure -> {
                // A failure with no server message still produces an Error with the fixed text
                // "Unknown error", and it is emitted rather than thrown.
                emit(UIState.Error(exception = Throwable(result.error.serverMessage ?: "Unknown error")))
            }
        }

    }
}
