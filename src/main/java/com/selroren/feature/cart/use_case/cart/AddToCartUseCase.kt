/*
 * Adds a product code in a given quantity to the user's cart through NewCartRepository, emitting
 * Loading, then Error with the failure's displayMessage or Success with the AdToCartResponse.
 * flowOn moves the body, log and repository call included, onto Dispatchers.IO.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddToCartUseCase @Inject constructor(
    private val cartRepository: NewCartRepository
) {
    operator fun invoke(
        productCode: String,
        quantity: Int,
    ): Flow<UIState<AdToCartResponse>> = flow {
        emit(UIState.Loading())
        // Logs the code at error level on every call, before the request is sent.
        Logger.e("SEPETE EKLENEN ÜRÜN KODU: $productCode")
        when (val result =
            cartRepository.addToCart(productCode, quantity)) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                emit(UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)
}
