/*
 * Maps an index to the content type of the item at that index; an out-of-range index throws.
 */
package com.selroren.feature.cart.ui

class ItemContentTypeFunction<I: Any?>(
    private val contentType: (I) -> Any?,
    private val items: List<I>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
