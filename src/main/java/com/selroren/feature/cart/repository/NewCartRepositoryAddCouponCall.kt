/*
 * Passes the session's user id, the cart id and the coupon code to dataSource.
 */
package com.selroren.feature.cart.repository

internal suspend fun NewCartRepository.addCouponCall(
    activeCartId: String,
    couponCode: String,
) = dataSource.addCoupon(cartSession.userId, activeCartId, couponCode)
