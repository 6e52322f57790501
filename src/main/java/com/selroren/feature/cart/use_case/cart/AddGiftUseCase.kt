/*
 * Adds a gift to the cart through NewCartRepository and reports the outcome as a flow of UIState:
 * Loading first, then Error with the failure's displayMessage, or Success with the repository's
 * UpdateGiftData. The body, repository call included, runs on Dispatchers.IO through flowOn.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.core.data.request.UpdateGiftRequestData
import com.selroren.core.data.response.cart.UpdateGiftData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddGiftUseCase @Inject constructor(
        private val cartRepository: NewCartRepository
) {
    operator fun invoke(
    ): Flow<UIState<UpdateGiftData>> = flow {
        emit(UIState.Loading())
        // The request always asks for a quantity of 1; the function takes no arguments.
        val giftData = UpdateGiftRequestData(
                quantity = 1
        )
        when (val result =
            cartRepository.addGift(
                giftData
            )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                emit(UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)

}
