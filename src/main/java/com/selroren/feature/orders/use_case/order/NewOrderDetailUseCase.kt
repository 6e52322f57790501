/*
 * Turns one order-detail request into a cold flow of UI states: Loading first, then either an
 * Error carrying the server message or a Success holding the mapped order. On success, the
 * response is converted with convertOrderToUIModel and stored in the OrderDetailManager singleton
 * before Success is emitted. Collectors that react to Success can therefore expect the shared
 * manager to already hold that same model. Nothing is requested until the flow is collected, and
 * each collection repeats the call.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.data.ui_model.orders.OrderDetailUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.convertOrderToUIModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewOrderDetailUseCase @Inject constructor(private val orderRepository: OrdersRepository) {

    operator fun invoke(userId: String, orderCode: String): Flow<UIState<OrderDetailUIModel?>> =
        flow {

            emit(UIState.Loading())

            val result = orderRepository.newGetOrderDetail(userId, orderCode)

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
                    val data: OrderDetailResponse? = result.data
                    // A null response body gives a null model, so Success(null) is emitted and the
                    // cached order is left unchanged.
                    val model = data?.convertOrderToUIModel()
                    // Cache the mapped order only when there is one
                    if (model != null) {
                        OrderDetailManager.instance.setOrderDetail(model)
                    }
                    emit(UIState.Success(model))
                }
            }


        }
}
