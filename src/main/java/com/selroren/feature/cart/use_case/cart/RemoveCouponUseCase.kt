/*
 * Removes a promotion code through the repository and reports the outcome as a flow: Loading, then
 * one Success or Error state.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveCouponUseCase @Inject constructor(
    private val cartRepository: NewCartRepository
) {
    operator fun invoke(promotionCode: String): Flow<UIState<Nothing?>> = flow {
        emit(UIState.Loading())
        when (val result = cartRepository.removeCoupon(promotionCode)) {
            is ApiResult.Success -> {
                // The response body is ignored. Success carries null, matching the Nothing? type,
                // so callers only learn that the removal went through.
                emit(UIState.Success(data = null))
            }

            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
