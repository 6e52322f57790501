/*
 * Suspends while the bottom sheet state animates to hidden; callers need a coroutine.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheetFromBottom(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
