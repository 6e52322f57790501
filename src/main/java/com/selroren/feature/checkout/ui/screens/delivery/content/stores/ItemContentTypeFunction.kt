/*
 * Turns a per-item content-type lambda into an index-based one by looking up the item first.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

private class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
