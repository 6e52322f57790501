/*
 * Navigation targets the step indicator reports when a label is clicked.
 */
package com.selroren.feature.checkout.ui.components

enum class CheckoutStepIndicatorNavigationType {
    DELIVERY, PAYMENT, APPROVE
}
