/*
 * Sends a quantity update for one cart entry and reports progress as a flow of UI states: Loading,
 * then Success or Error with the failure's display message. On success it also records the product
 * code under the current cart id, which keeps local in-cart tracking in line with the server.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CartUpdateProductUseCase @Inject constructor(
    private val cartRepository: NewCartRepository,
){
    operator fun invoke(productId: String, quantity: Int, entryNumber: Int)= flow {
        emit(UIState.Loading())
        val response = cartRepository.updateProductFromCart(AdToCartRequest(productId, quantity),
            userId = UserAccountManager.getId(), cartId = UserAccountManager.getCartId(), entryNumber = entryNumber)

        when(response) {
            is ApiResult.Success -> {
                // This runs only after a Success response, so a failed update leaves the local
                // product-code record unchanged.
                ProductCodesInCartManager.getInstance()
                    .addProductCode(UserAccountManager.getCartId(), productId)
                emit(UIState.Success(null))
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
