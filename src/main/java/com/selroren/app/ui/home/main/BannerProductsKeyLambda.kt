/*
 * Turns an (index, product) key function into an index-only key lambda by looking up items[index].
 */
package com.selroren.app.ui.home.main

import com.selroren.core.data.model.ProductsItem

class BannerProductsKeyLambda( private val key: (Int, ProductsItem) -> Any, private val items: List<ProductsItem>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
