/*
 * Suspends while the bottom sheet state animates to its shown position.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.material.ModalBottomSheetState

private suspend fun showSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
