/*
 * Wraps the repository's city-with-pos-count request in a cold flow that emits Loading first, then
 * a single Success or Error.
 */
package com.selroren.feature.stores.use_case

import com.selroren.core.data.response.stores.CityWithPosCountResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCityWithPosCountUseCase @Inject constructor(
    private val storesRepository: StoresRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the request.
     */
    operator fun invoke(countryCode: String): Flow<UIState<List<CityWithPosCountResponse>>> =
        flow {
            emit(UIState.Loading())
            val result = storesRepository.getCitiesWithPosCount(countryCode)
            // A Failure becomes an Error around a new Throwable that carries only the display
            // message, so the original error type is lost.
            emit(
                when (result) {
                    is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
                    is ApiResult.Success -> UIState.Success(result.data)
                }
            )
        }
}
