/*
 * Sends the chosen combine size to the view model, then closes the drawer.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.material3.DrawerState
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

private suspend fun selectCombineSizeAndClose(
    viewModel: ProductDetailViewModel,
    sizeModel: SizeDrawerUIModel,
    drawerState: DrawerState
) {
    // The event goes out before close() suspends, so the selection still applies if closing is
    // cancelled.
    viewModel.updateUIEvents(ProductDetailUIEvents.CombineSelectedSize(sizeModel))
    drawerState.close()
}
