/*
 * Turns one gift-quantity update into a cold Flow of UI states: Loading first, then the repository
 * result as Error or Success. flowOn(Dispatchers.IO) runs the request and the emissions upstream
 * on the IO dispatcher, and each new collection sends the request again.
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

class UpdateGiftUseCase @Inject constructor(
    private val cartRepository: NewCartRepository
) {

    operator fun invoke(
        quantity: Int,
    ): Flow<UIState<UpdateGiftData>> = flow {

        emit(UIState.Loading())

        // The quantity is sent unchanged, with no range check here.
        val response = cartRepository.updateGift(
            data = UpdateGiftRequestData(
                quantity = quantity
            )
        )

        // A Failure keeps only its displayMessage, wrapped in a new Throwable; the rest of the
        // error object is not passed on.
        when (response) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(response.error.displayMessage)))

            is ApiResult.Success -> {
                val data = response.data
                emit(UIState.Success(data))
            }
        }
    }.flowOn(Dispatchers.IO)
}
