package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import androidx.compose.material3.DrawerState
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a tap in a two-step drawer flow: choosing a product opens size selection, and choosing a
 * size selects that variant.
 */
private fun handleDrawerItemClick(
    item: ModalDrawerUIModel,
    drawerManager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    uiState: BikiniCombineUiStateModel,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // First step dialog: products list
    if (drawerManager.activeDrawer == DrawerType.PRODUCT) {
        if (item is BikiniCombineProductDrawerUIModel) {
            when (item.product_type) {
                BikiniCombineProductType.TOP -> {
                    val variants = uiState.currentTopProduct?.allVariants
                    // Variants are requested only when none are held for this product type, so an
                    // already loaded list is reused.
                    if (variants.isNullOrEmpty()) {
                        // Variants not loaded yet, request them
                        viewModel.onEvent(BikiniCombineEvent.GetProductVariants(item))
                    }
                }
                BikiniCombineProductType.BOTTOM -> {
                    val variants = uiState.currentBottomProduct?.allVariants
                    if (variants.isNullOrEmpty()) {
                        // Variants not loaded yet, request them
                        viewModel.onEvent(BikiniCombineEvent.GetProductVariants(item))
                    }
                }
            }

            // Move on to size selection for this product type
            drawerManager.sizeProductType = item.product_type
            drawerManager.activeDrawer = DrawerType.SIZE
        } else {
            // Returning here also skips drawerManager.handleItemClick below, so a non-product item
            // in the product drawer does nothing at all.
            return
        }
    }
    // Second step dialog: size selection
    else if (drawerManager.activeDrawer == DrawerType.SIZE) {
        (item as? SizeDrawerUIModel)?.let { selectedVariant ->
            drawerManager.sizeProductType?.let {
                // Any type other than TOP is treated as the bottom product.
                val product = if (it == BikiniCombineProductType.TOP) {
                    // Reads the view model's current state instead of the uiState snapshot passed
                    // in.
                    viewModel.uiState.value.currentTopProduct
                } else {
                    viewModel.uiState.value.currentBottomProduct
                }

                // The variant is null when no code matches or no variants are loaded, and
                // SelectVariant is still sent with it.
                val variant = product?.allVariants?.firstOrNull {
                    it.code == selectedVariant.sizeProductCode
                }

                viewModel.onEvent(
                    BikiniCombineEvent.SelectVariant(
                        product,
                        variant,
                        it
                    )
                )

                // Stay on size selection
                drawerManager.activeDrawer = DrawerType.SIZE
            }
        }
    }

    // Execute item click action
    drawerManager.handleItemClick(
        item,
        if (drawerManager.sizeProductType == BikiniCombineProductType.TOP)
            viewModel.uiState.value.currentTopProduct
        else
            viewModel.uiState.value.currentBottomProduct
    )
}

private fun handleFavoriteAction(
    item: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    onLogin: () -> Unit,
    context: Context
) {
    // Logged-out users only get the login callback, with no vibration or wishlist change.
    if (UserAccountManager.getInstance().isLogged()) {
        vibrate(context.findActivity())
        if (item.isFavorite) {
            viewModel.onEvent(BikiniCombineEvent.RemoveToWishlist(item))
        } else {
            viewModel.onEvent(BikiniCombineEvent.AddToWishlist(item))
        }
    } else {
        onLogin.invoke()
    }
}
