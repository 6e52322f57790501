/*
 * Turns the repository's store lookup by town id into a cold flow of UI states. Each collection
 * emits Loading, makes one repository call, then emits Error with the failure's display message or
 * Success with the mapped points of service.
 */
package com.selroren.feature.stores.use_case

import com.selroren.core.data.mapper.StoresMapper
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.stores.repository.StoresRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStoresByTownUseCase @Inject constructor(
    private val storesRepository: StoresRepository,
    private val storesMapper: StoresMapper
) {


    operator fun invoke(townId: String): Flow<UIState<List<StoresUIModel?>>> = flow {
        emit(UIState.Loading())

        when (val result = storesRepository.getStoresByTown(townId)) {

            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // A null pointOfServices gives Success(null). Null entries map to null at the same
                // positions.
                val stores: List<StoresUIModel?>? = result.data.pointOfServices?.map {
                    it?.let { storesMapper.mapStoresByTownResponseToStoresUIModel(it) }
                }

                emit(
                    UIState.Success(stores)
                )
            }

        }

    }
}
