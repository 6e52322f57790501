/*
 * Carries the product code of one add-to-cart action to event collectors.
 */
package com.selroren.app.managers.cart

data class CartWidgetAddToCartEvent(val productCode: String)
