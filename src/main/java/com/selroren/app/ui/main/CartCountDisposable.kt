/*
 * Compose disposal result that removes the given observer from the cart preference LiveData, and
 * does nothing when that LiveData is null.
 */
package com.selroren.app.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.selroren.app.utils.SharedPreferenceLiveData

class CartCountDisposable(
    private val liveData: SharedPreferenceLiveData?,
    private val observer: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        liveData?.removeObserver(observer)
    }
}
