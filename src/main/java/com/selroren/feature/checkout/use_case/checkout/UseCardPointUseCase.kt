/*
 * Turns a request to switch card points on or off at checkout into a flow of UI states: Loading
 * first, then Success with the repository's response, or Error built from the failure. The
 * repository call and all emissions run on the IO dispatcher through flowOn.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UseCardPointUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(useCardPoint: Boolean): Flow<UIState<JustIsSuccessResponse>> = flow {
        emit(UIState.Loading())
        when (val result = repository.useCardPoint(useCardPoint)) {
            is ApiResult.Success -> {
                emit(UIState.Success(result.data))
            }

            is ApiResult.Failure -> {
                // The failure's displayMessage becomes the Throwable's message, so collectors read
                // the user-facing text from the Error state's throwable.
                emit(
                    UIState.Error(
                        Throwable(
                            result.error.displayMessage
                        )
                    )
                )
            }
        }
    }.flowOn(
        context = Dispatchers.IO
    )
}
