/*
 * Defines the closed set of events the search-stock screen sends to its view model through
 * updateUIEvents, each carrying only the data its action needs. Because the class is sealed, a
 * when over these events can cover every case without an else branch. Flag fields default to the
 * value their event implies, so callers usually pass just the payload.
 */
package com.selroren.app.ui.product.detail.screens.search_stock

import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModelItem
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class ProductDetailSearchStockUIEvents {
    data object GetLocation : ProductDetailSearchStockUIEvents()

    data class GetProductDetail(val productId: String) : ProductDetailSearchStockUIEvents()

    /**
     * The flag defaults to true, so the screen passes only the popup model built by getPopUpModel.
     */
    data class ShowSettingsPopUp(
        val showSettingsPopUp: Boolean = true,
        val popUpModel: CustomPopUpComponentUIModel,
    ) : ProductDetailSearchStockUIEvents()

    data class HideSettingsPopUp(val hideSettingsPopUp: Boolean = false) : ProductDetailSearchStockUIEvents()

    data class SetSizeOptions(val variantOptions: List<ProductDetailsResponse.VariantOption>) : ProductDetailSearchStockUIEvents()

    data class UpdateSelectedSize(
        val selectedSize: ProductSizeData,
        val isSelected: Boolean,
    ) : ProductDetailSearchStockUIEvents()

    data class CityClicked(val drawerTitle: String) : ProductDetailSearchStockUIEvents()

    /**
     * The screen sends this only when the state's selectedCityId is not empty, so cityCode always
     * holds a chosen city.
     */
    data class TownClicked(
        val drawerTitle: String,
        val cityCode: String,
    ) : ProductDetailSearchStockUIEvents()

    data class DrawerClicked(val item: ModalDrawerUIModel) : ProductDetailSearchStockUIEvents()

    data object ResetDrawerState : ProductDetailSearchStockUIEvents()

    /**
     * The message defaults to null; the screen forwards the message field of a successful stores
     * response alongside its stores.
     */
    data class StoresListChanged(
        val stores: List<SearchStockStoresUIModelItem>,
        val message: String? = null,
    ) : ProductDetailSearchStockUIEvents()
}
