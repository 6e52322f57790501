/*
 * Asks dataSource to remove a cart entry. Unlike the add calls, the product request comes before
 * the user id here.
 */
package com.selroren.feature.cart.repository

import com.selroren.core.data.model.AdToCartRequest

internal suspend fun NewCartRepository.removeProductFromCartCall(
    product: AdToCartRequest,
    activeCartId: String,
    entryNumber: Int,
) = dataSource.removeProductFromCart(
    product,
    cartSession.userId,
    activeCartId,
    entryNumber,
)
