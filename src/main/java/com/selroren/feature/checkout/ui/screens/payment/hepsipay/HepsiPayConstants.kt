package com.selroren.feature.checkout.ui.screens.payment.hepsipay

import androidx.compose.ui.graphics.Color

/**
 * Constants for HepsiPay WebView configuration
 */
object HepsiPayConstants {
    // Development/Staging
    const val STAGING_BASE_URL = "https://s1.storefront.example"
    
    // Production
    const val PRODUCTION_BASE_URL = "https://www.storefront.example"
    
    /**
     * This is the bare domain, with no scheme or subdomain. Both base URLs end in it, so change
     * them together.
     */
    const val DOMAIN = "storefront.example"
    
    // Default iframe dimensions
    const val DEFAULT_IFRAME_HEIGHT = 450
    
    // WebView configuration
    val DEFAULT_BACKGROUND_COLOR = androidx.compose.ui.graphics.Color.White
}
