/*
 * Looks up store availability near a coordinate pair through the checkout repository. The flow
 * emits a loading state, then either the store response unchanged or an error built from the
 * failure's display message. The repository call runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.model.StoreResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckoutStoreAvailabilityLocationUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    /**
     * Latitude and longitude are passed through as strings without parsing or range checks, so any
     * formatting the backend needs must be done by the caller.
     */
    operator fun invoke(latitude: String, longitude: String): Flow<UIState<StoreResponse>> = flow {
        emit(UIState.Loading())
        emit(
            when (val result = repository.getStoresAvailabilityFromCheckoutLocation(
                latitude = latitude,
                longitude = longitude
            )) {
                is ApiResult.Success -> {
                    UIState.Success(result.data)
                }
                is ApiResult.Failure -> {
                    UIState.Error(Throwable(result.error.displayMessage))
                }
            }
        )
    }.flowOn(Dispatchers.IO)
}
