/*
 * Wraps a Ref holder as a no-argument function whose invoke passes that ref to one of three
 * handlers, chosen by selector.
 */
package com.selroren.app.ui.product.listing.filter

import com.selroren.feature.cart.ui.shared_carts.hidePopup

import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

class DispatchingRefAction(
    val ref: Ref.ObjectRef<*>,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> {
                readFilterRef(ref)
            }
            1 -> {
                hidePopup(ref)
            }
            else -> {
                // Every selector other than 0 or 1, including negatives, lands here.
                RealWebSocket.c(ref)
            }
        }
    }
}
