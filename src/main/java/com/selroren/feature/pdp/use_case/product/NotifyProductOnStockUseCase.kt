/*
 * Asks the backend to notify a user when a product comes back in stock. The flow emits Loading and
 * then either an error or a fixed success marker.
 */
package com.selroren.feature.pdp.use_case.product

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.ProductRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotifyProductOnStockUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {
    operator fun invoke(
        userId: String,
        productCode: String
    ): Flow<UIState<ProductActionSuccessType>> = flow {
        emit(UIState.Loading())
        when (val result =
            productRepository.notifyWhenProductIsAvailable(userId, productCode)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(ProductActionSuccessType.NotifyOnStock))
        }
    }
}
