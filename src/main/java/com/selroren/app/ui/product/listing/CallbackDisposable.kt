/*
 * Lets a Compose effect unregister the wrapped back callback by calling remove() when the effect
 * is disposed.
 */
package com.selroren.app.ui.product.listing

import androidx.compose.runtime.DisposableEffectResult

class CallbackDisposable(private val callback: ProductListingBackCallback) :
    DisposableEffectResult {
    override fun dispose() = callback.remove()
}
