/*
 * Back-press callback, enabled from creation, that hands each back press it receives to the
 * supplied lambda.
 */
package com.selroren.app.ui.product.listing

import androidx.activity.OnBackPressedCallback

class ProductListingBackCallback(private val onBackClicked: () -> Unit) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackClicked()
    }
}
