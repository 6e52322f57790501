/*
 * Holds the main screen's UI state as one immutable value, with every field defaulted so that a
 * no-argument constructor gives the starting state.
 */
package com.selroren.app.ui.home

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.response.payment.InstallmentData

/**
 * Being a data class, copy() can produce a new state with only the named fields changed, and
 * equals() compares every field. Nullable fields start as null when absent. Among the booleans,
 * only handleDeepLink starts true.
 */
data class MainActivityUIStateModel(
    val isBottomBarVisible: Boolean = false,
    val cartCount: Int = 0,
    val userName: String = "",
    val handleDeepLink: Boolean = true,
    val showLoginModal: Boolean = false,
    val serviceErrorMessage: String? = null,
    val showLoadingContent: Boolean = false,
    val checkoutOrderSuccess: Boolean = false,
    val errorMessage: String?= null,
    val checkoutOrderGuestMailAddress: String?  = null,
    val openDrawer: Boolean = false,
    val isLoading : Boolean = false,
    val getSelectedProductDetail : ProductFullDetailsData? = null,
    val isAddedCart : Boolean = false,
    val selectedSize : ProductSizeData? = null,
    val isCartWidgetAddToCartFlow: Boolean = false,
    val showNotifyOnSalePopup: Boolean = false,
    val totalPriceForInstallmentService: Double = 0.0,
    val showInstallmentDrawer: Boolean = false,
    val installmentData: InstallmentData? = null,
    val showNotLoginInUserPopup: Boolean = false,
    val shouldOpenMandatoryProfileCompletion: Boolean = false // Flag for profile completion navigation
)
