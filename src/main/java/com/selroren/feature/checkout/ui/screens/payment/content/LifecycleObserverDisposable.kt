/*
 * Removes the given observer from the process-wide lifecycle when the Compose effect that returned
 * this result leaves composition, so the observer does not outlive that effect.
 */
package com.selroren.feature.checkout.ui.screens.payment.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.ProcessLifecycleOwner
import com.selroren.app.utils.AppLifecycleObserver

class LifecycleObserverDisposable(private val observer: AppLifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }
}
