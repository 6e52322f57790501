/*
 * Returns a cold flow that emits Loading, asks the repository for the returnable products of one
 * order by email and order id, then ends with either Error or a mapped Success. Each collector
 * runs the request again.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.toUIModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GetReturnableProductsUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {
    operator fun invoke(emailAddress: String, orderId: String) = flow {
        emit(UIState.Loading())
        when(val res = orderRepository.getReturnableProducts(emailAddress,orderId)){
            is ApiResult.Failure -> {
                emit(
                    UIState.Error(
                        Throwable(
                            message = res.error.serverMessage ?: "Unknown error",
                        )
                    )
                )
            }

            is ApiResult.Success -> {
                // A null response body still yields Success, carrying null instead of a model.
                emit(UIState.Success(res.data?.toUIModel()))
            }
        }
    }
}
