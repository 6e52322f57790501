package com.selroren.app.ui.product.listing

/**
 * Session-level MySize activation state for the product listing page.
 */
object PlpMySizeSessionState {
    /**
     * Held in an object, so the flag lasts for the whole process; it starts false.
     */
    var isActive: Boolean = false
}
