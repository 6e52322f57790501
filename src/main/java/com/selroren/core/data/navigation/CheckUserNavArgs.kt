/*
 * Bundles optional arguments for a user-check screen; every field has a default, so callers set
 * only the ones that apply.
 */
package com.selroren.core.data.navigation

data class CheckUserNavArgs(
    val cardId: String? = null,
    val passwordReset: Boolean = false,
    val prefillEmail: String? = null,
    val prefillPhone: String? = null,
    val pageType: String? = null,
    val productCode: String? = null,
    val isFavorite: Boolean? = null,
) {
    /**
     * Redirect constants; pageType is a plain String, so it can also hold other values.
     */
    companion object {
        const val PAGE_TYPE_REDIRECT_CHECKOUT = "redirect_checkout"
        const val PAGE_TYPE_REDIRECT_QUICK_BUY_CHECKOUT = "redirect_quick_buy_checkout"
    }
}
