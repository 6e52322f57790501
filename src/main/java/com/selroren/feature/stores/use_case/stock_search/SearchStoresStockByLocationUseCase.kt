/*
 * Requests store stock for a product near a latitude and longitude and turns the answer into a
 * cold flow of UI states. It first emits Loading, then an Error or a Success mapped from the
 * repository's ApiResult.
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

class SearchStoresStockByLocationUseCase @Inject constructor(private val storesRepository: StoresRepository) {
    operator fun invoke(
        latitude: String,
        longitude: String,
        productId: String
    ): Flow<UIState<SearchStockStoresUIModel>> = flow {
        // Loading comes before the suspend repository call, so the UI can show progress. Each new
        // collection calls the repository again.
        emit(UIState.Loading())
        // The coordinates are passed on as unparsed strings, after productId. On Success, the data
        // is mapped to the same UI model that the address-based search uses.
        when (val result =
            storesRepository.getStoresAvailabilityFromLocation(productId, latitude, longitude)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> emit(UIState.Success(result.data.toUIModel()))
        }
    }
}
