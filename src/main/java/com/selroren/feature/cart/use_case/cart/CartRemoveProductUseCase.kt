/*
 * Wraps the repository call that removes one cart entry in a cold flow of UI states. It emits
 * Loading first, then either Success with no payload or Error carrying the failure's display
 * message, with the work running on the IO dispatcher.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CartRemoveProductUseCase @Inject constructor(
    private val cartRepository: NewCartRepository,
){
    operator fun invoke(productId: String, quantity: Int, entryNumber: Int)= flow {
        emit(UIState.Loading())
        // The user and cart ids are read from UserAccountManager each time the flow is collected,
        // not when invoke is called.
        val response = cartRepository.removeProductFromCart(AdToCartRequest(productId, quantity),
            userId = UserAccountManager.getId(), cartId = UserAccountManager.getCartId(), entryNumber = entryNumber)

        when(response) {
            is ApiResult.Success -> {
                emit(UIState.Success(null))
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
