/*
 * Asks the repository about a product's review state and emits Loading, then Error or Success. On
 * success the answer, together with the product and index, is passed into the given order detail
 * through convertResponseToUIModel, and that result becomes the Success data.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.convertResponseToUIModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class IsProductReviewedUseCase @Inject constructor(
    private val orderRepository: OrdersRepository
) {
    /**
     * index defaults to 0 and reaches the mapper unchanged.
     */
    operator fun invoke(
        product: OrderDetailProductUIModel,
        index: Int = 0,
        orderDetailUIModel: OrderDetailUIModel
    ) = flow {
        emit(UIState.Loading())

        when (val res =
            orderRepository.isProductReviewed(
                product.productCode ?: ""
            )) {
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
                emit(
                    UIState.Success(
                        // The product counts as reviewed only when a review is no longer available
                        data = orderDetailUIModel.convertResponseToUIModel(
                            isSuccess = res.data?.availableReview == false,
                            index = index, product = product
                        ),
                    )
                )
            }
        }
    }
}
