/*
 * Turns repository lookups of regions, towns and districts into cold flows of UI state for a
 * drawer. Each flow emits Loading, calls the repository once, then ends with Error carrying the
 * failure's display message or Success with the mapped list. The flows share no state, so every
 * collection sends a fresh request.
 */
package com.selroren.feature.init.use_case

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.mapper.mapCityToDrawerModel
import com.selroren.feature.init.mapper.mapDistrictsToDrawerModel
import com.selroren.feature.init.mapper.mapTownsToDrawerModel
import com.selroren.feature.init.repository.TownsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TownsUseCase @Inject constructor(
    private val townsRepository: TownsRepository
) {

    // Re-emits the regions of the default country
    operator fun invoke(): Flow<UIState<List<ModalDrawerUIModel>>> = flow {
        // Passes each state through unchanged, so a collector sees Loading and then Error or
        // Success.
        getRegions().collect { emit(it) }
    }

    fun getDistricts(townCode: String): Flow<UIState<List<ModalDrawerUIModel>>> = flow {
        // Emitted before the suspending repository call so the collector can show progress while
        // the request runs.
        emit(UIState.Loading())
        when (val result = townsRepository.getDistricts(townCode = townCode)) {
            is ApiResult.Failure -> emit(UIState.Error(exception = Throwable(message = result.error.displayMessage)))
            is ApiResult.Success -> {
                (result.data.district?.districts?.map { it.mapDistrictsToDrawerModel() }.orEmpty())
                    .also {
                        // A missing district object or list gives an empty list, so the collector
                        // gets Success with no items rather than Error.
                        emit(UIState.Success(data = it))
                    }
            }
        }
    }

    fun getRegions(
        countryCode: String = "TR"
    ): Flow<UIState<List<ModalDrawerUIModel>>> = flow {
        emit(UIState.Loading())
        // On failure, the new Throwable carries only the error's display message.
        when (val result = townsRepository.getRegions(countryCode = countryCode)){
            is ApiResult.Failure -> emit(UIState.Error(exception = Throwable(message = result.error.displayMessage)))
            is ApiResult.Success -> {
                (result.data.regions?.map { it.mapCityToDrawerModel() }.orEmpty()).also {
                    emit(UIState.Success(data = it))
                }
            }
        }
    }

    fun getTowns(cityCode: String): Flow<UIState<List<ModalDrawerUIModel>>> = flow {
        emit(UIState.Loading())
        // As with districts, a null town object or list yields Success with an empty list.
        when (val result = townsRepository.getTowns(cityCode = cityCode)){
            is ApiResult.Failure -> emit(UIState.Error(exception = Throwable(message = result.error.displayMessage)))
            is ApiResult.Success -> {
                (result.data.town?.towns?.map { it.mapTownsToDrawerModel() }.orEmpty()).also {
                    emit(UIState.Success(data = it))
                }
            }
        }
    }
}
