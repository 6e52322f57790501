/*
 * Wraps a product size and its Compose states in a no-argument function that runs one of two cart
 * routines, so a caller can hold either action as a plain callback.
 */
package com.selroren.app.ui.product.listing

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selroren.core.data.product.listing.ProductSizeData
import kotlin.jvm.internal.Ref

/** Runs one of two host actions for [productSizeData]: [mode] 0 picks the first, any other mode the second. */
class ProductListingHostAction(
    val productSizeData: ProductSizeData,
    val selectedSizeState: MutableState<Any?>,
    val context: android.content.Context,
    val addToCartState: androidx.compose.runtime.MutableState<Any?>,
    val errorRef: Ref.ObjectRef<Any?>,
    val uiState: State<Any?>,
    val mode:Int)
    : () -> Any? {
    /**
     * Both branches get the same six values, so the mode changes only which routine runs, and that
     * routine's return value goes back unchanged to the caller of invoke.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> addSizeToCartAndCheckout(
                productSizeData = productSizeData,
                selectedSizeState = selectedSizeState,
                context = context,
                addToCartState = addToCartState,
                errorRef = errorRef,
                uiState = uiState
            )

            else -> addSizeToCartOnly(
                productSizeData = productSizeData,
                selectedSizeState = selectedSizeState,
                context = context,
                addToCartState = addToCartState,
                errorRef = errorRef,
                uiState = uiState
            )
        }
    }
}
