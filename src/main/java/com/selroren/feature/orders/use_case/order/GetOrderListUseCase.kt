/*
 * Loads one page of the user's orders and folds it into the model the screen already holds. The
 * flow emits Loading, then asks OrdersRepository for the given page. On success,
 * updatedOrdersUIModel combines the response with the page number and currentModel. A failure
 * becomes an Error carrying the server message.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui_model.orders.OrdersUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.updatedOrdersUIModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderListUseCase @Inject constructor(
    private val orderRepository: OrdersRepository,
) {

    operator fun invoke(
        currentModel: OrdersUIModel,
        page: Int,
    ): Flow<UIState<OrdersUIModel>> {
        // The user id is read once, when invoke is called, so collecting the same flow again later
        // still requests that user's orders.
        val userID = UserAccountManager.getId()
        return flow {
            emit(UIState.Loading())
            when (val result = orderRepository.getOrdersList(userID, page)) {
                is ApiResult.Failure -> {
                    emit(
                        UIState.Error(
                            exception = Throwable(result.error.serverMessage ?: "Unknown error")
                        )
                    )
                }

                is ApiResult.Success -> {
                    // A null response body skips the mapper, so the Success then carries a new
                    // default OrdersUIModel instead of currentModel.
                    val updatedUIModel =
                        result.data?.let { updatedOrdersUIModel(it, page, currentModel) }
                    emit(UIState.Success(updatedUIModel ?: OrdersUIModel()))
                }
            }
        }
    }
}
