/*
 * Requests store stock for a product by city and town code and turns the answer into a cold flow
 * of UI states. It first emits Loading, then an Error or a Success built from the repository's
 * ApiResult.
 */
package com.selroren.feature.stores.use_case.stock_search

import com.selroren.core.data.mapper.toUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchStoresStockByAddressUseCase @Inject constructor(private val storesRepository: StoresRepository) {
    operator fun invoke(
        cityCode: String,
        townCode: String,
        productId: String
    ): Flow<UIState<SearchStockStoresUIModel>> = flow {
        // Loading is emitted before the suspend repository call, so collectors can show progress
        // while it runs. Each new collection runs the request again.
        emit(UIState.Loading())
        // Failure keeps only the error's display message, wrapped in a Throwable. Note that the
        // repository takes productId first, unlike the order of invoke's parameters.
        when (val result =
            storesRepository.getStoresAvailabilityFromAddress(productId, cityCode, townCode)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(result.data.toUIModel()))
        }
    }
}
