package com.selroren.feature.cart.ui.shared_carts

/**
 * Log tag kept private to this file, so other files cannot reuse it.
 */
private val CART_FAVORITE_DEBUG_TAG = "CART_FAVORITE_DEBUG"
