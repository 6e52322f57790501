/*
 * Cancels an order with a reason string, following the same Loading then Error or Success pattern
 * as the plain cancel use case. The reason is passed straight to the repository without checks, so
 * an empty reason is sent as is.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelOrderWithCancelReasonUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {

    operator fun invoke(
        emailAddress: String,
        orderCode: String,
        userID: String,
        cancelReason: String
    ): Flow<UIState<Unit>> = flow {
        emit(UIState.Loading())
        // The repository result decides the single outcome state that follows Loading.
        when (val result =
            orderRepository.cancelOrderWithCancelReason(emailAddress, orderCode, userID, cancelReason)) {
            is ApiResult.Failure -> {
                emit(UIState.Error(exception = Throwable(result.error.serverMessage ?: "Unknown error")))
            }

            is ApiResult.Success -> {
                emit(UIState.Success(Unit))
            }
        }
    }
}
