/*
 * Passes the product request, cartSession's user id, the cart id and entryNumber, in that order,
 * to dataSource's update call.
 */
package com.selroren.feature.cart.repository

import com.selroren.core.data.model.AdToCartRequest

internal suspend fun NewCartRepository.updateProductFromCartCall(
    product: AdToCartRequest,
    activeCartId: String,
    entryNumber: Int,
) = dataSource.updateProductFromCart(
    product,
    cartSession.userId,
    activeCartId,
    entryNumber,
)
