/*
 * Exposes the repository's town list with point-of-service counts for a city code as a cold flow:
 * Loading, then Error or Success.
 */
package com.selroren.feature.stores.use_case

import com.selroren.core.data.response.stores.TownWithPosCountResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTownWithPosCountUseCase @Inject constructor(
    private val storesRepository: StoresRepository
) {

    operator fun invoke(cityCode: String): Flow<UIState<TownWithPosCountResponse>> = flow {
        emit(UIState.Loading())
        when (val result = storesRepository.getTownsWithPosCount(cityCode)) {

            is ApiResult.Failure -> {
                emit(UIState.Error(exception = Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // The response is passed through unmapped, so callers receive the raw response
                // type rather than a UI model.
                emit(UIState.Success(result.data))
            }
        }
    }
}
