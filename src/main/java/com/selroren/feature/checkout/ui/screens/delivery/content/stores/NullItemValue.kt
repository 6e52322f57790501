/*
 * A function that ignores its item and always returns null.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

private object NullItemValue : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
