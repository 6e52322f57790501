/*
 * Fetches one shared cart's details by id and exposes them as a cold flow of UI states that starts
 * with Loading and ends with one Success or Error.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.response.cart.SharedCartsDetailResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SharedCartsDetailUseCase @Inject constructor(
    private val repository: NewCartRepository
) {
    operator fun invoke(sharedCartId: String): Flow<UIState<SharedCartsDetailResponse>> = flow {
        emit(UIState.Loading())

        when (val result = repository.sharedCartsDetail(sharedCartId)) {
            is ApiResult.Success -> {
                val response = result.data
                // Success needs both a true isSuccess flag and a non-null result, so a flagged
                // response without a result is reported as an error.
                if (response.isSuccess == true && response.result != null) {
                    emit(UIState.Success(response))
                } else {
                    // When the server sends no message, this falls back to the generic localized
                    // string read through the app context.
                    val errorMessage = response.message
                        ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                    emit(UIState.Error(Throwable(errorMessage)))
                }
            }

            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
