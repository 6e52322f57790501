/*
 * Declares cart calls that hand results back as a Flow of UIState, so callers collect updates
 * instead of receiving a direct value.
 */
package com.selroren.core.ui.contracts

import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.Flow

interface CartActions {

    fun getCart(isCartPage: Boolean): Flow<UIState<CartUIModel>>

    /**
     * The star projection leaves the payload type open, so callers can read it only as Any?.
     */
    fun deleteCart(): Flow<UIState<*>>

    fun addToCart(productCode: String, quantity: Int): Flow<UIState<AdToCartResponse>>
}
