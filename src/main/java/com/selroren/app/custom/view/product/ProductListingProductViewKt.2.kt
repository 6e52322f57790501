package com.selroren.app.custom.view.product

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.ui.base.PlpUIState

// Builds the product grid; every product click is forwarded together with the active guide sticky.
fun LazyGridScope.ProductListingProductView(
	success: PlpUIState.Success<SearchProductResponse>?,
	productListingViewType: ProductListingViewType,
	selectedFavoriteProduct: (productId: Boolean, product: SearchProductResponse.Product) -> Unit = { _, _ -> },
	goToProduct: (product: SearchProductResponse.Product, sticky: SearchProductResponse.Sticky?) -> Unit,
	addToMyFavorite: (sku: SearchProductResponse.Product?) -> Unit?,
	addToCart: (product: SearchProductResponse.Product, quickBuyType: QUICK_BUY_TYPE) -> Unit?,
	drawerState: DrawerState,
	subCategorySelected: (subCategory: SearchProductResponse.SubCategory) -> Unit,
	navController: NavHostController,
	fetchProductsOnNextPage: () -> Unit?,
	shouldBottomBarVisible: (visibility: Boolean) -> Unit,
	openGuide: (sticky: SearchProductResponse.Sticky?) -> Unit,
	addToCollection: (product: SearchProductResponse.Product, item: String) -> Unit?,
	removeToCollection: (product: SearchProductResponse.Product, collectionId: String) -> Unit?,
	isSelectedProductSavedInCollection: (product: SearchProductResponse.Product) -> Unit?,
	isSavedCollection: MutableState<String>,
	scrollState: LazyGridState,
	configuration: Configuration,
	anyProductsInYourCart: Boolean? = null,
	resetAnyProductsInYourCartForQuickBuy: () -> Unit?,
	getAnyProductsInYourCartForQuickBuy: () -> Unit?,
) {

	val plpData = success?.data
	val products: List<SearchProductResponse.Product?>? = plpData?.products
	val allGuides: List<SearchProductResponse.Sticky>? = plpData?.guideStickyList
	// Only a guide whose active flag is exactly true counts; with no guides, an empty list or none
	// active, clicks forward a null sticky.
	val guideSticky: SearchProductResponse.Sticky? = allGuides?.firstOrNull { it.active == true }
	// Counts every list entry, nulls included, so a null entry still moves the collage full-width
	// slot. With entries [A, null, B, C, D], D is the fifth and is shown full width.
	var grouping = 0

	// Logged each time the grid is bound: loaded product count and total results reported by pagination.
	val stateProducts = products?.size
	val stateTotal = plpData?.pagination?.totalResults
	Logger.d(
		"PLP_VISIBILITY_DEBUG",
		"productGrid:bind stateProducts=$stateProducts stateTotal=$stateTotal"
	)

	// Iterates a copy of the list. A null success, data or product list emits no items at all.
	products?.toList()?.forEach { product ->
		grouping++

		if (product != null) {
			// In collage view every fifth product is shown as a single full-width item
			if (grouping % 5 == 0&& productListingViewType == ProductListingViewType.COLLAGE_VIEW) {

				// Reached only in collage view, at positions 5, 10, 15 and so on.
				ProductListingSingleProductViewContent(
					product = product,
					configuration = configuration,
					productListingViewType,
					selectedFavoriteProduct,
					stickyProductClickListener = { clickedProduct ->
						goToProduct(clickedProduct, guideSticky)
					},
					addToMyFavorite,
					addToCart,
					navController,
					addToCollection,
					removeToCollection,
					isSelectedProductSavedInCollection,
					isSavedCollection,
					anyProductsInYourCart,
					resetAnyProductsInYourCartForQuickBuy,
					getAnyProductsInYourCartForQuickBuy,
				)

			} else {
				 // Takes every other position in collage view and every product in any other view
				 // type.
				 ProductListingMultiProductViewContent(
					product = product,
					configuration = configuration,
					productListingViewType,
					selectedFavoriteProduct,
					stickyProductClickListener = { clickedProduct ->
						goToProduct(clickedProduct, guideSticky)
					},
					addToMyFavorite,
					addToCart,
					navController,
					addToCollection,
					removeToCollection,
					isSelectedProductSavedInCollection,
					isSavedCollection,
					anyProductsInYourCart,
					resetAnyProductsInYourCartForQuickBuy,
					getAnyProductsInYourCartForQuickBuy,
				)
			}
		}


	}

}
