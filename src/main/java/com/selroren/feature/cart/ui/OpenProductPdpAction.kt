/*
 * Wraps a cart product as a no-argument click action that opens its product detail page by base
 * product id rather than productId.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import com.selroren.core.ui.utils.openPDP
import com.selroren.feature.cart.ui.content.product.CartProductItemModel

private class OpenProductPdpAction(
    private val context: Context,
    private val product: CartProductItemModel
) : () -> Unit {
    override fun invoke() {
        openPDP(context, product.baseProductId)
    }
}
