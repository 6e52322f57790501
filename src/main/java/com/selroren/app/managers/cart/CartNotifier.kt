/*
 * Single-callback contract for reacting when carts are merged.
 */
package com.selroren.app.managers.cart

interface CartNotifier {
    fun onCartMerged()
}
