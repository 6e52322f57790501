package com.selroren.app.ui.product.detail

import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.ui.base.UIState

internal object CombineCartStateFilter {
    // True once the add-to-cart request has finished, successfully or not.
    suspend operator fun invoke(value: UIState<AdToCartResponse>): Boolean {
        // Loading and any other state give false, so only finished requests pass.
        return value is UIState.Success || value is UIState.Error
    }
}
