/*
 * Removes a promotion code from a cart through dataSource, using cartSession's current user id.
 */
package com.selroren.feature.cart.repository

internal suspend fun NewCartRepository.removeCouponCall(
    activeCartId: String,
    promotionCode: String,
) = dataSource.removeCoupon(cartSession.userId, activeCartId, promotionCode)
