/*
 * Adapts an (index, entry) key function into the index-only key lambda the grid needs, reading the
 * entry from items.
 */
package com.selroren.app.ui.home.main

import com.selroren.app.data.category.CategoryHeaderPageData

class HorizontalGridKeyLambda(
    private val key: (Int, CategoryHeaderPageData) -> Any,
    private val items: List<CategoryHeaderPageData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
