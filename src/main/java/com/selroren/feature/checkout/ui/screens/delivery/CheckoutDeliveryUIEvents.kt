/*
 * Sealed root for delivery screen events, taken by the view model's updateUIEvents.
 */
package com.selroren.feature.checkout.ui.screens.delivery

sealed class CheckoutDeliveryUIEvents {
}
