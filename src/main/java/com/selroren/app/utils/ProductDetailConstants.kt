package com.selroren.app.utils

/**
 * Product Detail Module Constants
 *
 * @deprecated Use AppConstants instead
 */
@Deprecated("Use AppConstants.OPEN_PLP_FROM_GUIDE instead", ReplaceWith("AppConstants"))
object ProductDetailConstants {
    /**
     * Key for opening the Product Listing Page from the guide
     */
    const val OPEN_PLP_FROM_GUIDE = "open_plp_from_guide"
}
