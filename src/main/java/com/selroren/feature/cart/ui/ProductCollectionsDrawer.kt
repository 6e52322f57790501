/*
 * Binds one product to a product-taking composable so it can be used where a no-argument
 * composable is expected.
 */
package com.selroren.feature.cart.ui

import androidx.compose.runtime.Composable
import com.selroren.feature.cart.ui.content.product.CartProductItemModel

/** Content for the collections drawer. */
private class ProductCollectionsDrawer(
    private val collectionsDrawerContent: @Composable (CartProductItemModel) -> Unit,
    private val product: CartProductItemModel
) {
    @Composable
    operator fun invoke() {
        collectionsDrawerContent(product)
    }
}
