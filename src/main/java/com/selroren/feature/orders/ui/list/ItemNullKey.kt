/*
 * Returns null for every item passed in, ignoring its value.
 */
package com.selroren.feature.orders.ui.list

private object ItemNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
