/*
 * Loads the cart from the repository and turns the response into UI states. It emits Loading, then
 * one of three results: Success with a CartUIModel built by returnCartUIModel, Empty, or Error
 * with the failure's display message.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.mapper.cart.returnCartUIModel
import com.selroren.feature.cart.repository.NewCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCartUseCase @Inject constructor(
    private val cartRepository: NewCartRepository,
){

    operator fun invoke(isCartPage:Boolean): Flow<UIState<CartUIModel>> = flow {
        emit(UIState.Loading())
        // isCartPage is passed straight to the repository, and this use case does not branch on
        // it.
        when (val response = cartRepository.getCart(isCartPage)) {
            is ApiResult.Success -> {
                response.data.let { response ->
                    if (response.carts != null && response.carts.size>0){
                        val cartUIModels = returnCartUIModel(response)
                        emit(UIState.Success(cartUIModels))
                    }else{
                        emit(UIState.Empty())
                    }
                }

            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
