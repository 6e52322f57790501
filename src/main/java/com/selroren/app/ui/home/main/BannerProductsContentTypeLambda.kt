package com.selroren.app.ui.home.main

import com.selroren.core.data.model.ProductsItem

/**
 * Always returns null, so every banner item shares one content type.
 */
class BannerProductsContentTypeLambda(private val items: List<ProductsItem>) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        // Looks the item up so an invalid index still fails; no content type is used.
        items[index]
        return null
    }
}
