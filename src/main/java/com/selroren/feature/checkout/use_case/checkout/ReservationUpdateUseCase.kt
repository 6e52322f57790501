/*
 * Sends the reservation update request and reports it to the UI as a cold flow: first Loading,
 * then one Error or Success built from the repository result.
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

class ReservationUpdateUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    /**
     * Each new collection sends the request again, and flowOn moves this whole block onto the IO
     * dispatcher.
     */
    operator fun invoke(): Flow<UIState<JustIsSuccessResponse?>> = flow {        emit(UIState.Loading())
        val result = repository.reservationUpdate()
        // An Error keeps only the failure's display message, while Success passes the response
        // data through, which may be null.
        emit(
            when (result) {
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
                is ApiResult.Success -> UIState.Success(result.data)
            }
        )
    }.flowOn(Dispatchers.IO)
}
