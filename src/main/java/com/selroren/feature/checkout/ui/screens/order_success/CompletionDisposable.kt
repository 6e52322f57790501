package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * dispose reads completionHandled but never sets it, so each disposal while false calls
 * onComplete.
 */
private class CompletionDisposable(
    private val onComplete: () -> Unit,
    private val completionHandled: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // Completes the flow on leaving composition unless it was already handled.
        if (!completionHandled.value) {
            onComplete()
        }
    }
}
