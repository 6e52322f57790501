/*
 * Deletes the current user's whole cart through the repository and emits Loading, then Success or
 * Error, as a cold flow that runs on the IO dispatcher.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteCartUseCase @Inject constructor(
    private val cartRepository: NewCartRepository,
){
     operator fun invoke()  = flow {
        emit(UIState.Loading())
        when (val response = cartRepository.deleteCart(
            userId = UserAccountManager.getId(),
            cartId = UserAccountManager.getCartId()
        )) {
            is ApiResult.Success -> {
                // On success both local records are reset: the cart count is set to 0 and the
                // product codes stored for this cart id are cleared. On failure neither is
                // touched.
                CartCountManager.setCartCount(0)
                ProductCodesInCartManager.getInstance()
                    .clearCart(UserAccountManager.getCartId())
                emit(UIState.Success(null))
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)

}
