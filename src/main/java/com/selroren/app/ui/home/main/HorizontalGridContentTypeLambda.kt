package com.selroren.app.ui.home.main

import com.selroren.app.data.category.CategoryHeaderPageData

/**
 * Always returns null, so every grid item shares one content type.
 */
class HorizontalGridContentTypeLambda(private val items: List<CategoryHeaderPageData>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Looks the item up so an invalid index still fails; no content type is used.
        items[index]
        return null
    }
}
