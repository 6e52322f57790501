/*
 * Defines a closed set of events for the product search UI; because the class is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.selroren.app.ui.product.search

import android.content.Context

sealed class SearchProductUIEvents {
    data class GetUIData(val context: Context): SearchProductUIEvents()
    data class FavoriteClicked(val isFavorite: Boolean, val productCode: String, val shouldFetch: Boolean) : SearchProductUIEvents()
    data object ResetFavoriteState : SearchProductUIEvents()
    data object TextFieldLoaded: SearchProductUIEvents()
    data object ActionDone : SearchProductUIEvents()
    data class SearchQuerySelected(val query: String): SearchProductUIEvents()
    data class SearchQueryUpdated(val query: String): SearchProductUIEvents()
}
