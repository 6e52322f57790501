/*
 * Asks the repository for the CC-enabled flag and reports it as a Flow of UI states: Loading, then
 * Success with the boolean or an Error. All of this runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetIsCCEnabledUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(): Flow<UIState<Boolean>> {
        return flow {
            emit(UIState.Loading())

            when (val result = repository.getIsCCEnabled()) {
                is ApiResult.Success -> {
                    emit(UIState.Success(result.data))
                }
                is ApiResult.Failure -> {
                    // A failure is not turned into false, so collectors must handle Error
                    // separately from a Success carrying false.
                    emit(UIState.Error(Throwable(result.error.displayMessage)))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
