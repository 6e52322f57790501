/*
 * Hands gift request data for a cart to dataSource, along with cartSession's user id.
 */
package com.selroren.feature.cart.repository

import com.selroren.core.data.request.UpdateGiftRequestData

internal suspend fun NewCartRepository.addGiftCall(
    activeCartId: String, data: UpdateGiftRequestData
) = dataSource.addGift(cartSession.userId, activeCartId, data)
