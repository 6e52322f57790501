/*
 * Route strings for the More section's navigation graph. Host routes group nested graphs and leaf
 * routes name single screens. Two routes carry a path argument in braces that must be filled in
 * before navigating.
 */
package com.selroren.core.data.routes

object MoreScreenRoutes {
    const val BackPressed = "back_pressed"

    const val MoreRoute = "more"
    const val MoreNavHostRoute = "more_host"
    const val MoreHelpNavHostRoute = "more_help_host"
    const val MoreCorporateNavHostRoute = "more_corporate_host"

    const val MoreOrderTrackRoute = "more_order_track"

    const val MoreStoresRoute = "more_stores"

    const val MoreNewsRoute = "more_news"

    const val MoreCorporateRoute = "more_corporate"
    const val MoreCorporateWebView = "more_corporate_web_view/{id}"

    const val MoreHelpRoute = "more_help"
    const val MoreHelpDetailRoute = "more_help_detail/{title}"
    const val MoreWhatsappSupportRoute = "more_whatsapp"
}
