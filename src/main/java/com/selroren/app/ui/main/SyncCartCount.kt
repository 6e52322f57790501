/*
 * Compares the cart count saved in the private cart preference file, read under the same cart key,
 * with the cart count in the UI state.
 */
package com.selroren.app.ui.main

import android.content.Context
import com.selroren.app.di.network.Constants
import com.selroren.app.ui.home.MainActivityUIStateModel
import com.selroren.app.utils.CartCountManager

/** Updates [CartCountManager] when the stored cart count differs from the UI state. */
internal fun syncCartCount(activity: MainActivity, uiState: MainActivityUIStateModel) {
    // A missing key or a failed read gives 0. For example, a UI count of 3 is then pushed, while a
    // UI count of 0 is not.
    val prefCartCount = try {
        activity.getSharedPreferences(Constants.CART_PREF_KEY, Context.MODE_PRIVATE)
            .getInt(Constants.CART_PREF_KEY, 0)
    } catch (e: Throwable) {
        0
    }
    if (prefCartCount != uiState.cartCount) {
        CartCountManager.setCartCount(uiState.cartCount)
    }
}
