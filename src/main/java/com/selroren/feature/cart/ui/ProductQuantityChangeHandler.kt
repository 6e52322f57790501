/*
 * Turns a quantity change on a cart row into view model events and an analytics call. A change
 * marked for removal shows a confirmation pop-up whose type depends on favorite and login status;
 * any other change is sent as UpdateProduct. The host activity then gets an add-to-cart or
 * remove-from-cart event built from the product.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import com.garvanex.Item

private class ProductQuantityChangeHandler(
    private val product: CartProductItemModel,
    private val viewModel: CartScreenViewModel,
    private val context: Context
) : (UpdateProductModel, Boolean) -> Unit {
    override fun invoke(model: UpdateProductModel, shouldRemove: Boolean) {
        if (shouldRemove) {
            // NOT_FAVORITE_PRODUCT is used only for a logged-in user whose product is not a
            // favorite; every other case gets FAVORITE_FAVORITE.
            val popUpType = if (!product.isFavorite && UserAccountManager.getInstance().isLogged())
                CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT else CartScreenActionPopUpType.FAVORITE_FAVORITE
            viewModel.updateEvents(
                CartScreenUIEvents.ShowPopUpBeforeRemove(
                    true,
                    model,
                    popUpType
                )
            )
        } else {
            viewModel.updateEvents(
                CartScreenUIEvents.UpdateProduct(
                    model
                )
            )
        }
        // Analytics are sent at once, even when only the pre-removal pop-up was shown; a host that
        // is not MainActivityActions gets nothing.
        val mainActivityActions = context.findActivity() as? MainActivityActions
        // Compares the requested quantity with the current one: going from 2 to 3 reports an add,
        // while 3 to 1 or an unchanged 2 reports a removal.
        if (model.quantity > product.quantity) {
            mainActivityActions?.let {
                // Category paths are rewritten from "/" to " > ", so "Home/Kitchen" is sent as
                // "Home > Kitchen"; variant is always empty.
                mainActivityActions.sendAddToCartEvent(
                    Item(
                        id = product.productId,
                        name = product.productName,
                        category = product.categoryHierarchy.replace(
                            "/",
                            " > "
                        ),
                        variant = "",
                        price = product.productPriceValue,
                        currency = product.currencyCode
                    )
                )
            }
        } else {
            mainActivityActions?.let {
                mainActivityActions.sendRemoveFromCartsEvent(
                    Item(
                        id = product.productId,
                        name = product.productName,
                        category = product.categoryHierarchy.replace(
                            "/",
                            " > "
                        ),
                        variant = "",
                        price = product.productPriceValue,
                        currency = product.currencyCode
                    )
                )
            }
        }
    }
}
