/*
 * Maps an index to the key of the item at that index.
 */
package com.selroren.feature.cart.ui

class ItemKeyFunction<I: Any?>(
    private val key: (I) -> Any,
    private val items: List<I>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
