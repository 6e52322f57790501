/*
 * Contract for gating an event callback; the empty companion allows extensions on the interface
 * itself.
 */
package com.selroren.app.utils

interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}
