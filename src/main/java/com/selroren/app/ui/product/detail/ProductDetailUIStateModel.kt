package com.selroren.app.ui.product.detail

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.CombineWidgetComponent
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

/**
 * A UI state for product details and components
 */
data class ProductDetailUIStateModel(
    val productId: String = "",
    val favoriteActionProductId: String? = null,
    val collectionProductId: String? = null,
    val quantity: Int = 1,
    val productDetailData: ProductFullDetailsData? = null,
    val showReviewImagePopUp: Boolean = false,
    val reviewPopUpImage: String = "",
    val selectedSize: ProductSizeData? = null,
    val sizeOptions: List<ProductSizeData> = listOf(),
    val showNotifyOnSale: Boolean = true,
    val showSuccessPopUp: Boolean = false,
    val popUpModel: CustomPopUpComponentUIModel,
    val widgetsSuccess: Boolean = false,
    val widgets: WidgetUIModel? = null,
    val isPersonaWidgetLoading: Boolean = false,
    val isPersonaWidgetFetched: Boolean = false,
    val banners: ArrayList<CombineWidgetComponent>? = null,
    val isLoading: Boolean = false,
    val isFavorite: Boolean = false,
    val addedWishListCount: Int = 0,
    val addedWishListCountText: String = "0",
    val openDrawer: DrawerType? = null,
    val showReviewComponent: Boolean = true,
    val showSizeComponent: Boolean = true,
    val showFindMySizeButton: Boolean = true,
    val showGuideImage: Pair<Int, String>? = null,
    val showErrorPopUp: Boolean = false,
    val addedCollectionId: String? = null,
    val addedCollectionImageUrl: String? = null,
    val hasEnableCombine: Boolean = false,
    val combineData: CombineUIModel.CombineUIModelItem? = null,
    val combineDrawerList: List<ModalDrawerUIModel> = emptyList(),
    val anyProductsInYourCart: Boolean? = null,
    val selectedProductForFavoriteLoading: String? = null,
    val favoritesFailedValue: Boolean = false
)
