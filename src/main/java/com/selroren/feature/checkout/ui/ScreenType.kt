/*
 * Names the checkout step a remote load is for; PAYMENT also makes getDataFromRemote run its
 * onComplete callback.
 */
package com.selroren.feature.checkout.ui

enum class ScreenType(val value: String) {
    DELIVERY("DELIVERY"),
    PAYMENT("PAYMENT"),
}
