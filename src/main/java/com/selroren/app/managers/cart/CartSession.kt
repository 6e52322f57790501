/*
 * Exposes login state, cart and user identifiers, and cart GUIDs that callers may read or replace.
 */
package com.selroren.app.managers.cart

interface CartSession {

    val isLoggedIn: Boolean

    var customerCartOriginalGuid: String?

    val cartId: String

    var userGuestCartGuid: String?

    var userCustomerCartGuid: String?

    val checkoutUserId: String

    val userId: String

    fun setCartIdForDeepLink(cartId: String?)
}
