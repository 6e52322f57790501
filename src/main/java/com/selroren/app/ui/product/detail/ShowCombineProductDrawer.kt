/*
 * Loads the combine product list into the view model, marks the product drawer active on the
 * shared manager, then opens the drawer.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.material3.DrawerState
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel

private suspend fun showCombineProductDrawer(
    viewModel: ProductDetailViewModel,
    combineProducts: List<CombineProductDrawerUIModel>,
    combineDrawerManager: CombineDrawerManager,
    drawerState: DrawerState
) {
    viewModel.updateUIEvents(ProductDetailUIEvents.UpdateCombineDrawerList(combineProducts))
    // This is set before open() suspends, so the type is already in place while the drawer
    // animates.
    combineDrawerManager.activeDrawer = CombineDrawerType.PRODUCT
    drawerState.open()
}
