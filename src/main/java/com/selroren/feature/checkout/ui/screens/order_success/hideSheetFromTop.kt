/*
 * Same body as the bottom variant: suspends until the sheet animates hidden.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheetFromTop(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
