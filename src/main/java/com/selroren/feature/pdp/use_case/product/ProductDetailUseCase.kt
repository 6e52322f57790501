/*
 * Fetches full product details for one product id and exposes them as a flow of UI states. The
 * flow starts with Loading. On success it wraps the raw data and runs it through the
 * favourite-count cache, then emits the result.
 */
package com.selroren.feature.pdp.use_case.product

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.managers.PdpFavoriteCountCache
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.ProductRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductDetailUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {

    operator fun invoke(productId: String): Flow<UIState<ProductFullDetailsData>> = flow {
        emit(UIState.Loading())
        when (val result = productRepository.getProductDetail(productId)) {
            is ApiResult.Failure -> {
                // Uses the server message rather than the display message, falling back to
                // "Unknown error" when it is null.
                val errorMessage = result.error.serverMessage ?: "Unknown error"
                emit(UIState.Error(Throwable(errorMessage)))
            }

            is ApiResult.Success -> {
                val mappedData = ProductFullDetailsData(result.data)
                // The value returned by the cache is what gets emitted, not the freshly wrapped
                // data.
                val data = PdpFavoriteCountCache.applyServerValue(productId, mappedData)
                emit(UIState.Success(data))
            }
        }


    }

}
