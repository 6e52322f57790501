/*
 * Key function that ignores its item and always returns null.
 */
package com.selroren.feature.orders.ui.list

internal object ContentNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
