package com.selroren.app.managers

/**
 * Deeplink / URL ile açılan ekranlar için Activity üzerindeki işlemler
 * (ürüne git, listeye git, WorldPay sonrası vb.).
 */
interface DeeplinkNavigatorActions {
    /**
     * guestMail has no default, so every caller must pass it explicitly, even as null; both ids
     * default to null.
     */
    fun finishPaymentStartedForWorldpay(cartId: String? = null, orderId: String? = null, guestMail: String?)
    fun openCombineBikini()
    fun openProductDetailWithMeta(productId: String, blockId: String? = null, blockType: String? = null)
    fun openProductListingScreen(categoryId: String, title: String, source: String? = null, forceRoute: Boolean = false)
    fun openCombineSuggestions(categoryId: String? = null, subCategoryId: String? = null)
    fun showNotLoginInUserPopup()
}
