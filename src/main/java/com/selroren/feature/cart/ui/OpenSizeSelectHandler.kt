/*
 * Turns a product tap into an OpenSizeSelectDrawer event on the cart view model, carrying that
 * product.
 */
package com.selroren.feature.cart.ui

import com.selroren.feature.cart.ui.content.product.CartProductItemModel

class OpenSizeSelectHandler(
    private val viewModel: CartScreenViewModel
) : (CartProductItemModel) -> Unit {
    override fun invoke(product: CartProductItemModel) {
        viewModel.updateEvents(CartScreenUIEvents.OpenSizeSelectDrawer(product))
    }
}
