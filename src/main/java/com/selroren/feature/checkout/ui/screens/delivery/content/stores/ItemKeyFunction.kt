/*
 * Turns a per-item key lambda into an index-based one by indexing into the list.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

private class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
