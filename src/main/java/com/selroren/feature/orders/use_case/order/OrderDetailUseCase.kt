/*
 * Wraps one order-detail fetch in a cold flow that emits Loading, then Error or Success. Unlike
 * the UI-model variant, it passes the raw CartResponse.Cart from the repository through unmapped
 * and caches nothing.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.core.data.model.CartResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderDetailUseCase @Inject constructor(private val orderRepository: OrdersRepository) {

    operator fun invoke(userId: String, orderCode: String): Flow<UIState<CartResponse.Cart?>> =
        flow {

            emit(UIState.Loading())

            val result = orderRepository.getOrderDetail(userId, orderCode)

            when (result) {
                is ApiResult.Failure -> {
                    emit(
                        UIState.Error(
                            exception = Throwable(
                                message = result.error.serverMessage ?: "Unknown error"
                            )
                        )
                    )
                }
                is ApiResult.Success -> {
                    // The data may be null, and it is forwarded as is.
                    emit(UIState.Success(data = result.data))
                }
            }


        }
}
