/*
 * Cancels an order through OrdersRepository and reports the outcome as a Flow of UIState. The flow
 * emits Loading first, then Error or Success depending on the ApiResult. Success carries only
 * Unit, so callers learn that the cancel worked but get no data back.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CancelOrderUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {

    operator fun invoke(
        emailAddress: String,
        orderCode: String,
        userID: String
    ): Flow<UIState<Unit>> =
        flow {
            emit(UIState.Loading())
            // The caller supplies the user id here, unlike the use cases that read it from
            // UserAccountManager.
            when (val result = orderRepository.cancelOrder(emailAddress, orderCode, userID)) {
                is ApiResult.Failure -> {
                    emit(
                        UIState.Error(
                            exception = Throwable(
                                result.error.serverMessage
                                    ?: "Unknown error"
                            )
                        )
                    )
                }

                is ApiResult.Success -> {
                    // Any data in the success result is dropped; only completion is reported.
                    emit(UIState.Success(Unit))
                }
            }
        }
}
