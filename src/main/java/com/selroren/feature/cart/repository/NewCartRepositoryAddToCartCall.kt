/*
 * Forwards an add-to-cart request and its cart id to dataSource, with cartSession's user id placed
 * first.
 */
package com.selroren.feature.cart.repository

import com.selroren.core.data.model.AdToCartRequest

internal suspend fun NewCartRepository.addToCartCall(
    activeCartId: String,
    request: AdToCartRequest,
) = dataSource.addToCart(cartSession.userId, activeCartId, request)
