/*
 * Immutable state for the cart widgets content; a default instance starts loading with no
 * favorites or widgets, and as a data class it can be changed through copy.
 */
package com.selroren.feature.cart.ui.content.widgets

import com.selroren.app.data.product.FavoriteData
import com.selroren.core.data.ui_model.WidgetUIModel

data class CartWidgetsContentUIStateModel(
    val isLoading: Boolean = true,
    val isFavoritesLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val favorites: List<FavoriteData> = arrayListOf(),
    val widgets: List<WidgetUIModel> = arrayListOf()
)
