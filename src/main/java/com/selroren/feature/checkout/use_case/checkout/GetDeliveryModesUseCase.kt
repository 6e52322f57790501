/*
 * Loads the delivery modes and exposes them as a Flow of UI states: Loading first, then either the
 * mapped UI model or an Error. The repository call and the mapping both run on the IO dispatcher
 * because of flowOn.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.mapper.checkout.mapDeliveryModesToUIModel
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDeliveryModesUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(): Flow<UIState<DeliveryModesUIModel>> {
        return flow {
            emit(UIState.Loading())

            when (val result = repository.getDeliveryModes()) {
                is ApiResult.Success -> {
                    // Mapping happens inside the flow, so it also runs off the main thread. An
                    // exception from the mapper is not caught, so it ends the flow instead of
                    // producing an Error state.
                    val uiModel = result.data.mapDeliveryModesToUIModel()
                    emit(UIState.Success(uiModel))
                }
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
