/*
 * Asks the product repository to notify a user when a product goes on sale, and reports the
 * outcome as a stream. The stream emits Loading, then either Error with the failure's display
 * message or Success tagged NotifyOnSale.
 */
package com.selroren.app.domain.use_case.product

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class NotifyProductOnSaleUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {
    operator fun invoke(userId: String, productCode: String) : Flow<UIState<ProductActionSuccessType>> = flow {
        emit(UIState.Loading())

        // The success payload is not read, and without flowOn this call runs on the collector's
        // dispatcher.
        val response = productRepository.notifyWhenProductAtSale(userId, productCode)
        when(response) {
            is ApiResult.Failure -> { emit(UIState.Error(Throwable(response.error.displayMessage))) }
            is ApiResult.Success -> { emit(UIState.Success(ProductActionSuccessType.NotifyOnSale)) }
        }
    }
}
