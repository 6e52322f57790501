/*
 * Lists the actions the home screen reports: data refresh, favorite toggling, bottom bar
 * visibility, and the WhatsApp consent popup. Because the class is sealed, a when over these
 * events can be exhaustive.
 */
package com.selroren.app.ui.home.main

sealed class HomeScreenUIEvents {
    data object RefreshHomePageData : HomeScreenUIEvents()
    data class AddToFavorite(val isFavorite: Boolean, val productId: String) : HomeScreenUIEvents()
    data class ChangeBottomBarVisibilityState(val value: Boolean) : HomeScreenUIEvents()
    data object ResetFavoriteChannel : HomeScreenUIEvents()

    // WhatsApp consent popup events
    data object ConfirmWhatsappConsentPopup : HomeScreenUIEvents()
    data object DismissWhatsappConsentPopup : HomeScreenUIEvents()
    data object HideWhatsappConsentError : HomeScreenUIEvents()
}
