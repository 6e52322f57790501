/*
 * Updates a cart's gift data through dataSource, passing cartSession's user id ahead of the cart
 * id.
 */
package com.selroren.feature.cart.repository

import com.selroren.core.data.request.UpdateGiftRequestData

internal suspend fun NewCartRepository.updateGiftCall(
    activeCartId: String,
    data: UpdateGiftRequestData,
) = dataSource.updateGift(cartSession.userId, activeCartId, data)
