/*
 * Loads a guest order by email and order code as a flow of Loading, then Error or Success. On
 * success it stores the converted UI model in the shared OrderDetailManager instance, while the
 * emitted Success carries the raw response data, not that model.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.convertOrderToUIModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GuestOrderDetailUseCase @Inject constructor(private val orderRepository: OrdersRepository) {
  operator fun invoke(mailAddress: String, orderCode: String) = flow {
    emit(UIState.Loading())

    when (val res = orderRepository.getGuestOrderDetail(mailAddress, orderCode)) {
      is ApiResult.Failure -> {
        // A missing server message falls back to a fixed text, so the Error always has a message.
        emit(UIState.Error(exception = Throwable(message = res.error.serverMessage ?: "Unknown error")))
      }
      is ApiResult.Success -> {

        //@dev: Setting the order detail to manager
        res.data?.convertOrderToUIModel()?.let {
          // If the body or the converted model is null, the manager is left unchanged but Success
          // is still emitted.
          OrderDetailManager.instance.setOrderDetail(it)
        }

        // The manager is updated before Success is emitted, so collectors find this order there.
        emit(
          UIState.Success(
            data = res.data,
          ),
        )
      }
    }
  }
}
