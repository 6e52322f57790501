package com.selroren.feature.checkout.ui

/**
 * Which checkout step a tracking event is due for after a cart update; NONE when none is.
 */
enum class SendTracking {
    NONE,
    DELIVERY
}
