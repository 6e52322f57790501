/*
 * Applies a coupon code to the cart through NewCartRepository and reports the outcome as a flow:
 * Loading first, then Error with the failure's displayMessage, or Success. flowOn runs the body,
 * repository call included, on Dispatchers.IO.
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

class AddCouponUseCase @Inject constructor(
    private val cartRepository: NewCartRepository
) {
    operator fun invoke(
        couponCode: String
    ): Flow<UIState<Any>> = flow {
        emit(UIState.Loading())
        when (val result =
            cartRepository.addCoupon(
                couponCode = couponCode
            )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                // Success carries no payload; callers learn only that the coupon was accepted.
                emit(UIState.Success(null))
            }
        }
    }.flowOn(Dispatchers.IO)

}
