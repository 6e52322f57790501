/*
 * Item key function that ignores its argument and always returns null.
 */
package com.selroren.feature.cart.ui

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
