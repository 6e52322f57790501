/*
 * Fetches the districts of a town and maps each one to a UI model, emitting Loading and then one
 * Success or Error each time the flow is collected.
 */
package com.selroren.feature.stores.use_case

import com.selroren.core.data.mapper.toUIModel
import com.selroren.core.data.ui_model.DistrictUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDistrictsUseCase @Inject constructor(
    private val storesRepository: StoresRepository
) {
    operator fun invoke(townCode: String): Flow<UIState<List<DistrictUIModel>>> =
        flow {
            emit(UIState.Loading())
            // As with the other use cases, a Failure keeps only its display message inside a new
            // Throwable.
            when (val result = storesRepository.getDistricts(townCode = townCode)) {
                is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
                is ApiResult.Success -> {
                    // If district or its districts list is null, Success carries null rather than
                    // an empty list, so collectors must handle a null payload.
                    emit(
                        UIState.Success(
                            result.data.district?.districts?.map {
                                it.toUIModel()
                            }
                        )
                    )
                }
            }

        }
}
