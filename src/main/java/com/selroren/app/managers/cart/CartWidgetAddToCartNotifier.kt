/*
 * Process-wide broadcaster: notifyProductAdded emits an event that every current collector of
 * events receives.
 */
package com.selroren.app.managers.cart

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object CartWidgetAddToCartNotifier {
    /**
     * There is no replay and only one buffer slot. Events sent while nobody collects are lost, and
     * tryEmit drops an event when a slow collector leaves the buffer full.
     */
    private val _events = MutableSharedFlow<CartWidgetAddToCartEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<CartWidgetAddToCartEvent> = _events.asSharedFlow()

    fun notifyProductAdded(productCode: String) {
        _events.tryEmit(CartWidgetAddToCartEvent(productCode))
    }
}
