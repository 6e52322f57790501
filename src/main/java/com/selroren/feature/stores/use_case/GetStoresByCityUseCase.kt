/*
 * Wraps the repository's store lookup by city and country in a cold flow of UI states. Each
 * collection emits Loading, makes one repository call, then emits either Error or Success. A
 * failure becomes an Error that carries only the failure's display message. The points of service
 * in a successful response are mapped to UI models.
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

class GetStoresByCityUseCase @Inject constructor(
    private val storesRepository: StoresRepository,
    private val storesMapper: StoresMapper
) {



    operator fun invoke(cityId: String, countryId: String): Flow<UIState<List<StoresUIModel?>>> =
        flow {
            emit(UIState.Loading())

            when (val result = storesRepository.getStoresByCity(cityId, countryId)) {

                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }

                is ApiResult.Success -> {
                    // If pointOfServices is null, the result is Success(null) rather than an empty
                    // list. Null entries stay null in place, so the list keeps the response's
                    // length and order.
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
