/*
 * Disposal handle for a DisposableEffect that removes the given observer from the owner's
 * lifecycle, so the observer stops getting events after the effect leaves composition.
 */
package com.selroren.app.ui.product.listing

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
